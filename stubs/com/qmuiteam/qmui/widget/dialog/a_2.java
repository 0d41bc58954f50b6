// Stand-in for QMUI Android 1.x (QMUIDialog, obfuscated name): only the members this app calls.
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
public class a_2 extends Dialog {

    public a_2(Context context, int themeResId) {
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
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(a_2.this, index);
                    }
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** CheckableDialogBuilder (obfuscated): a(int) = checked index, a(items, listener) = items, c(theme) = create. */
    public static class a_3 {
        final Context context;
        int checkedIndex = -1;
        CharSequence[] items = new CharSequence[0];
        DialogInterface.OnClickListener listener;

        public a_3(Context context) {
            this.context = context;
        }

        public a_3 a(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public a_3 a(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public a_2 c(int themeResId) {
            a_2 dialog = new a_2(context, themeResId);
            dialog.setItems(items, checkedIndex, listener);
            return dialog;
        }
    }
}
