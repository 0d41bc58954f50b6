/*
 * Wraps one Toast whose view is an inflated custom layout, so repeated messages reuse the same
 * Toast and TextView and only swap the text. The constructor builds and positions the toast, and
 * show then sets the text and displays it.
 */
package com.elvatix.shangyi.tool.toast;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elvatix.shangyi.R;
import com.elvatix.shangyi.tool.ScreenUtils;
import com.elvatix.shangyi.tool.StringUtils;

public class ToastWrapper {
    private Toast toast;
    private TextView textView;

    public ToastWrapper(Activity context) {
        this(context, Toast.LENGTH_SHORT);
    }

    public ToastWrapper(Activity context, int duration) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast, (ViewGroup) context.findViewById(R.id.layout_toast));
        textView = layout.findViewById(R.id.textView);
        toast = new Toast(context);

        // Anchors the toast to the bottom edge, stretched across the full width and lifted 232 dp
        // above the bottom.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, ScreenUtils.dpToPx(232));
        toast.setDuration(duration);
        toast.setView(layout);
    }

    public void show(String msg) {
        // Empty messages are dropped, so no blank toast ever appears.
        if (!StringUtils.isEmpty(msg)) {
            textView.setText(msg);
            toast.show();
        }
    }
}
