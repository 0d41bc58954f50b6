// Stand-in for QMUI Android 1.x (QMUITipDialog): only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog that shows a tip text, with a spinner above it for the loading icon type.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
    }

    /** Builds the content: a spinner for ICON_TYPE_LOADING, then the tip word. */
    void setTip(int iconType, CharSequence tipWord) {
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        if (iconType == Builder.ICON_TYPE_LOADING) {
            content.addView(new ProgressBar(context));
        }
        TextView tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(tipWord);
        content.addView(tipView);
        setContentView(content);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;

        private final Context context;
        private int iconType;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            dialog.setTip(iconType, tipWord);
            return dialog;
        }
    }
}
