// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.load.resource.c;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

/**
 * DrawableTransitionOptions.
 */
public final class c_2 extends TransitionOptions<c_2, Drawable> {

    // withCrossFade()
    public static c_2 c() {
        return new c_2();
    }
}
