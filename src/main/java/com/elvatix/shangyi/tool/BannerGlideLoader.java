package com.elvatix.shangyi.tool;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerGlideLoader extends ImageLoader {

    /**
     * path may be any model that loadAny accepts.
     */
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.getRequestManager(context)
                .loadAny(path)
                .into(imageView);
    }

    /**
     * The view must be an ImageView, otherwise the cast throws ClassCastException.
     */
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        displayImage(context, path, (ImageView) imageView);
    }
}
