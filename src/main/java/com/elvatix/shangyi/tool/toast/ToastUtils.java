package com.elvatix.shangyi.tool.toast;

import android.app.Activity;
import android.content.Context;

import com.elvatix.shangyi.tool.StringUtils;

public class ToastUtils {

    /**
     * Created on the first call and reused while the same context is passed; another context gets
     * a new one, so it never stays bound to a closed activity.
     */
    private static ToastWrapper toastView;
    private static Context toastContext;

    public static void showResText(Context context, int resId) {
        if (resId < 0){
            return;
        }
        if (toastView == null || toastContext != context) {
            // The context must be an Activity, or this cast throws.
            toastView = new ToastWrapper((Activity) context);
            toastContext = context;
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
        if (toastView == null || toastContext != context) {
            toastView = new ToastWrapper((Activity) context);
            toastContext = context;
        }
        toastView.show(msg);
    }
}
