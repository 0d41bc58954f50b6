/*
 * Returns Glide's request manager for a context or activity, cast to GlideRequestManager; the cast
 * throws ClassCastException if Glide returns any other manager type.
 */
package com.elvatix.shangyi.tool;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager getRequestManager(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
}
