/*
 * Request options whose chainable methods return GlideRequestOptions, so a chain of settings keeps
 * this type. GlideRequestManager and GlideRequestBuilder make one by calling new
 * GlideRequestOptions().applyOptions(other), which copies the settings of another options object
 * onto a fresh instance.
 */
package com.elvatix.shangyi.tool;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each base method is overridden to return GlideRequestOptions: it calls super and casts the
 * result, directly or through a typed method. This keeps chained calls typed as
 * GlideRequestOptions. The typed methods must call super, never the override, or the two would
 * recurse endlessly.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * clone() routes here, so every copy goes through super.clone().
     */
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Calls copy(), which reaches super.clone(), so this override does not call itself.
     */
    @Override
    public RequestOptions clone() {
        return copy();
    }

    /**
     * Each cast below holds as long as super returns this object or a clone of it; super.clone()
     * keeps the runtime class, so clones stay GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * Takes the raw Option and Object types that the override has to accept and passes them to the
     * generic setOption, so the value's type is not checked against the option here.
     */
    @Override
    public RequestOptions set(Option option, Object value) {
        return setOption(option, value);
    }

    /**
     * A raw Transformation is passed to transformationOf, which declares Transformation<Bitmap>;
     * the element type is not checked at this point.
     */
    @Override
    public RequestOptions transform(Transformation transformation) {
        return transformationOf(transformation);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    /**
     * Forwards to applyOptions, the same method GlideRequestManager and GlideRequestBuilder use to
     * convert plain RequestOptions.
     */
    @Override
    public RequestOptions apply(RequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * Generic form of set: the value must match the option's type T, checked at compile time.
     */
    public final <T> GlideRequestOptions setOption(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    /**
     * Accepts only Bitmap transformations.
     */
    public final GlideRequestOptions transformationOf(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Returns the same instance with the other options' settings copied in, typed for chaining.
     */
    public final GlideRequestOptions applyOptions(RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    /**
     * After autoClone, later changes are applied to a copy rather than this object, which is why
     * the casts above must also hold for clones.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
}
