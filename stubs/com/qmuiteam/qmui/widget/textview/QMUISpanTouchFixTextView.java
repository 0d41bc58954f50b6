// Stand-in for QMUI Android 1.x (QMUISpanTouchFixTextView): only the members this app calls.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView whose clickable spans respond to taps. With setNeedForceEventToParent(true), a touch
 * that is not on a clickable span is left to the parent.
 */
public class QMUISpanTouchFixTextView extends TextView {
    private boolean needForceEventToParent;

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovementMethodDefault() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        this.needForceEventToParent = needForceEventToParent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (needForceEventToParent && !isOnClickableSpan(event)) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnClickableSpan(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return false;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        return ((Spanned) text).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}
