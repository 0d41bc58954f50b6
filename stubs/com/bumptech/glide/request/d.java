// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.request;

import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b.p;
import com.bumptech.glide.request.target.h;

/**
 * RequestListener: returning true means the listener has handled the result itself.
 */
public interface d<R> {

    // onLoadFailed
    boolean a(p e, Object model, h<R> target, boolean isFirstResource);

    // onResourceReady
    boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource);
}
