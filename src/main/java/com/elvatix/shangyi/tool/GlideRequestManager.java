/*
 * Request manager subclass that makes Glide's load and as calls return GlideRequestBuilder and
 * stores every request options object as GlideRequestOptions. Each inherited method is overridden
 * to call a typed method. Each typed method calls super and casts the result, so a typed method
 * must never call its own override or the pair recurses.
 */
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

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Raw type Class, so callers lose the generic type; asRequestBuilder keeps it.
     */
    @Override
    public RequestBuilder as(Class resourceClass) {
        return asRequestBuilder(resourceClass);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadAny(model);
    }

    /**
     * Already typed as GlideRequestBuilder, unlike load(Object), which keeps the raw return type.
     */
    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return loadString(string);
    }

    /**
     * Any options that are not already GlideRequestOptions are copied into a new
     * GlideRequestOptions before super.setRequestOptions receives them. GlideRequestOptions
     * instances pass through unchanged.
     */
    @Override
    protected void setRequestOptions(RequestOptions options) {
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ?
                new GlideRequestOptions().applyOptions(options) : options);
    }

    /**
     * The cast succeeds only if super.load returns a GlideRequestBuilder; otherwise it throws
     * ClassCastException.
     */
    public GlideRequestBuilder<Drawable> loadAny(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> asRequestBuilder(Class<ResourceType> resourceClass) {
        // Passes the inherited glide and context fields straight through, and this manager as the owner.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return asBitmapBuilder();
    }

    @Override
    public RequestBuilder asDrawable() {
        return asDrawableBuilder();
    }

    /**
     * Calls super.asBitmap, not this class's asBitmap, which would route straight back here.
     */
    public GlideRequestBuilder<Bitmap> asBitmapBuilder() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> asDrawableBuilder() {
        return (GlideRequestBuilder) super.asDrawable();
    }
}
