/*
 * Starts activities from a context, optionally with extras, and turns launch failures into a
 * toast.
 */
package com.elvatix.shangyi.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvatix.shangyi.tool.toast.ToastUtils;

/**
 * Activity跳转.
 */
public class ActivityUtils {

    /**
     * No try here, so a failure to start, such as an unregistered activity, reaches the caller.
     */
    public static void startActivity(Context context, Class clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public static void startActivityWithBundle(Context context, Class clazz, Bundle bundle) {
        try{
            Intent intent = new Intent(context,clazz);
            // A null bundle leaves the intent without extras.
            if (bundle != null)
                intent.putExtras(bundle);
            context.startActivity(intent);
        }catch (Exception e){
            ToastUtils.showText(context, "数据异常，请稍后再试");
        }
    }

}
