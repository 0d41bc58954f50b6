/*
 * Five static toast helpers with empty bodies, so each call returns at once and its context, flag
 * or text argument is not used.
 */
package com.elvatix.shangyi.tool;

import android.content.Context;

public class ToastUtils {

    public static void showToast(Context context)
    {
    }

    public static void showToastWithFlag(Context context, boolean flag)
    {
    }


    public static void showToastText(String text)
    {
    }

    public static void showLongToast(Context context, boolean flag)
    {
    }

    public static void showLongToastText(String text)
    {
    }
}
