package com.elvatix.shangyi.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overrides route to typed methods that return GlideRequestBuilder.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Base methods that build through as() now get a GlideRequestBuilder, which the casts in
     * loadAny, loadString and the as* builders depend on.
     */
    @Override
    public RequestBuilder as(Class resourceClass) {
        return asRequestBuilder(resourceClass);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadAny(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return loadString(string);
    }

    /**
     * Any options that are not already GlideRequestOptions are copied into a new
     * GlideRequestOptions before super.a receives them. GlideRequestOptions instances pass through
     * unchanged.
     */
    @Override
    protected void a(RequestOptions options) {
        super.a(!(options instanceof GlideRequestOptions) ?
                new GlideRequestOptions().applyOptions(options) : options);
    }

    public GlideRequestBuilder<Drawable> loadAny(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> asRequestBuilder(Class<ResourceType> resourceClass) {
        // Passes the inherited a and b fields straight through, and this manager as the owner.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public RequestBuilder f() {
        return asBitmapBuilder();
    }

    @Override
    public RequestBuilder g() {
        return asDrawableBuilder();
    }

    public GlideRequestBuilder<Bitmap> asBitmapBuilder() {
        return (GlideRequestBuilder) super.f();
    }

    public GlideRequestBuilder<Drawable> asDrawableBuilder() {
        return (GlideRequestBuilder) super.g();
    }
}
