package com.elvatix.shangyi.tool;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Uses the same pattern as GlideRequestOptions: overrides call typed methods, and those call super
 * and cast back to GlideRequestBuilder. The casts hold only while super returns this builder or a
 * copy of the same runtime class.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequestManager, can create one.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder transition(TransitionOptions options) {
        return withTransition(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return withListener(listener);
    }

    @Override
    public RequestBuilder apply(RequestOptions options) {
        return withOptions(options);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadAny(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return loadString(string);
    }

    // 占位图
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // If getMutableOptions() yields a GlideRequestOptions, that object is used directly.
        // Otherwise a new GlideRequestOptions is built by applying requestOptions onto it. The
        // result, with the placeholder set, replaces requestOptions, so later options calls see
        // the subclass type.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions ?
                (GlideRequestOptions) getMutableOptions() : new GlideRequestOptions().applyOptions(requestOptions)).placeholder(resourceId);
        return this;
    }

    // 硬盘存储
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // Rewraps in the same way as placeholder, then sets the disk cache strategy.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions ?
                (GlideRequestOptions) getMutableOptions() : new GlideRequestOptions().applyOptions(requestOptions)).diskCacheStrategy(strategy);
        return this;
    }

    /**
     * Calls copy(), which reaches super.clone(), so this override does not call itself.
     */
    @Override
    public RequestBuilder clone() {
        return copy();
    }

    // 错误图
    public GlideRequestBuilder<TranscodeType> error(int errorId) {
        // Rewraps in the same way as placeholder, then sets the error image.
        requestOptions = (getMutableOptions() instanceof GlideRequestOptions ?
                (GlideRequestOptions) getMutableOptions() : new GlideRequestOptions().applyOptions(requestOptions)).error(errorId);
        return this;
    }

    /**
     * Chaining relies on super returning the same object, otherwise the cast fails.
     */
    public GlideRequestBuilder<TranscodeType> withTransition(TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequestBuilder) super.transition(options);
    }

    public GlideRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    public GlideRequestBuilder<TranscodeType> withOptions(RequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> loadAny(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder) super.clone();
    }
}
