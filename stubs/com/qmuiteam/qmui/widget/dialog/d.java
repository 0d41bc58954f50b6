// Stand-in for QMUI Android 1.x (QMUITipDialog, obfuscated name): only the members this app calls.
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
public class d extends Dialog {
    static final int ICON_LOADING = 1;

    public d(Context context) {
        super(context);
    }

    /** Builds the content: a spinner for ICON_LOADING, then the tip word. */
    void setTip(int iconType, CharSequence tipWord) {
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        if (iconType == ICON_LOADING) {
            content.addView(new ProgressBar(context));
        }
        TextView tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(tipWord);
        content.addView(tipView);
        setContentView(content);
    }

    /** Builder (obfuscated name): a(int) = icon type, a(CharSequence) = tip word, a() = create. */
    public static class a_2 {
        private final Context context;
        private int iconType;
        private CharSequence tipWord;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public a_2 a(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public d a() {
            d dialog = new d(context);
            dialog.setTip(iconType, tipWord);
            return dialog;
        }
    }
}
