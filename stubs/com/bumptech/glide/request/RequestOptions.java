// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * The options of one load. Every setter changes this object and returns it, so subclasses may
 * cast the result back to their own type. Only the placeholder and error images matter here;
 * the other settings (sizes, caching, transforms) are accepted and ignored.
 */
public class RequestOptions implements Cloneable {
    private int placeholderId;
    private int errorId;

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    // clone(): a copy of the same class
    public RequestOptions a() {
        try {
            return (RequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    // centerCrop() / fitCenter() / centerInside() / circleCrop() / dontAnimate(): ignored
    public RequestOptions d() {
        return this;
    }

    public RequestOptions e() {
        return this;
    }

    public RequestOptions f() {
        return this;
    }

    public RequestOptions g() {
        return this;
    }

    public RequestOptions h() {
        return this;
    }

    public RequestOptions sizeMultiplier(float multiplier) {
        return this;
    }

    // placeholder(resId)
    public RequestOptions a(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    // error(resId)
    public RequestOptions b(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions override(int width, int height) {
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    public <T> RequestOptions set(Option<T> option, T value) {
        return this;
    }

    // transform(transformation)
    public RequestOptions a(Transformation<Bitmap> transformation) {
        return this;
    }

    // downsample(strategy)
    public RequestOptions a(com.bumptech.glide.load.resource.a.j strategy) {
        return this;
    }

    // Takes over the settings that other has set.
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.errorId != 0) {
            errorId = other.errorId;
        }
        return this;
    }

    // skipMemoryCache(flag) and the like
    public RequestOptions a(boolean flag) {
        return this;
    }

    public RequestOptions b(boolean flag) {
        return this;
    }

    // diskCacheStrategy(strategy)
    public RequestOptions b(com.bumptech.glide.load.b.i strategy) {
        return this;
    }

    // signature(key)
    public RequestOptions b(com.bumptech.glide.load.g key) {
        return this;
    }

    public RequestOptions decode(Class<?> resourceClass) {
        return this;
    }
}
