// Stand-in for QMUI Android 1.x (QMUITipDialog): only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

/**
 * The tip dialog under its readable name; see d.
 */
public class QMUITipDialog extends d {

    public QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = ICON_LOADING;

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
