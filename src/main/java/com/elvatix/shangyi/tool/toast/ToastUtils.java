package com.elvatix.shangyi.tool.toast;

import android.app.Activity;
import android.content.Context;

import com.elvatix.shangyi.tool.StringUtils;

public class ToastUtils {

    /**
     * Created on the first call and then reused for every later call, whatever context is passed.
     */
    private static ToastWrapper toastView;

    public static void showResText(Context context, int resId) {
        if (resId < 0){
            return;
        }
        if (toastView == null) {
            // The context must be an Activity, or this cast throws.
            toastView = new ToastWrapper((Activity) context);
        }
        toastView.show(context.getResources().getString(resId));
    }

    public static void showText(Context context,String msg) {
        if (StringUtils.isEmpty(msg)){
            return;
        }
        if(context==null){
            return;
        }
        // A null context or an empty message returns before this point.
        if (toastView == null) {
            toastView = new ToastWrapper((Activity) context);
        }
        toastView.show(msg);
    }
}
