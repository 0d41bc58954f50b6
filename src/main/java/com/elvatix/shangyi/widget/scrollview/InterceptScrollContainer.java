package com.elvatix.shangyi.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that, while its flag is on (the default), keeps touches from its children, so a
 * row's horizontal scroller moves only with the header; setFlag(false) lets them through.
 */
public class InterceptScrollContainer extends LinearLayout {
    private boolean flag = true;

    public InterceptScrollContainer(Context context) {
        super(context);
    }

    public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (flag) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
