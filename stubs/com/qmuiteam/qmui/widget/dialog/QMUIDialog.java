// Stand-in for QMUI Android 1.x (QMUIDialog): only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The list dialog under its readable name; see a_2. QMUIDialog.a_3 is the inherited a_2.a_3.
 */
public class QMUIDialog extends a_2 {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class CheckableDialogBuilder extends a_2.a_3 {

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            a(checkedIndex);
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            a(items, listener);
            return this;
        }

        public QMUIDialog create(int themeResId) {
            QMUIDialog dialog = new QMUIDialog(context, themeResId);
            dialog.setItems(items, checkedIndex, listener);
            return dialog;
        }
    }
}
