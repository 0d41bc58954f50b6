/*
 * Image loader for the banner library that hands each path, of any type, to Glide through
 * GlideHelper and shows the result in the given ImageView.
 */
package com.elvatix.shangyi.tool;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerGlideLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.getRequestManager(context)
                .loadAny(path)
                .into(imageView);
    }
}
