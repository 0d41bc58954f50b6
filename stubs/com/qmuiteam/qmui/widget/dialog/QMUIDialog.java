// Stand-in for QMUI Android 1.x (QMUIDialog): only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A dialog holding a list of items, one of which may be checked. Tapping an item calls the
 * listener with its index; the listener decides whether to dismiss.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Builds the content: one row per item, the row at checkedIndex marked. */
    void setItems(CharSequence[] items, int checkedIndex, final DialogInterface.OnClickListener listener) {
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listChoiceIndicatorSingle});
        int checkMark = a.getResourceId(0, 0);
        a.recycle();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            CheckedTextView row = new CheckedTextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setText(items[i]);
            if (checkMark != 0) {
                row.setCheckMarkDrawable(checkMark);
            }
            row.setChecked(i == checkedIndex);
            // Tapping a row does not move the check mark in this stub, unlike QMUI, whose
            // checkable builder checks the tapped item and unchecks the others before calling the
            // listener.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(QMUIDialog.this, index);
                    }
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
    }

    public static class CheckableDialogBuilder {
        private final Context context;
        private int checkedIndex = -1;
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;

        public CheckableDialogBuilder(Context context) {
            this.context = context;
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public QMUIDialog create(int themeResId) {
            QMUIDialog dialog = new QMUIDialog(context, themeResId);
            dialog.setItems(items, checkedIndex, listener);
            return dialog;
        }
    }
}
