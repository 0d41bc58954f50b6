// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Starts loads. Every builder is made through as(Class), so a subclass decides the builder type.
 */
public class RequestManager {
    protected final Glide a;
    protected final Context b;
    private RequestOptions requestOptions;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                          Context context) {
        a = glide;
        b = context;
        a(new RequestOptions());
    }

    // setRequestOptions(options): the defaults every new builder starts from
    protected void a(RequestOptions options) {
        requestOptions = options;
    }

    RequestOptions getDefaultRequestOptions() {
        return requestOptions;
    }

    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        return new RequestBuilder<>(a, this, resourceClass, b);
    }

    // asBitmap()
    public RequestBuilder<Bitmap> f() {
        return as(Bitmap.class);
    }

    // asDrawable()
    public RequestBuilder<Drawable> g() {
        return as(Drawable.class);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return g().load(model);
    }

    public RequestBuilder<Drawable> load(String string) {
        return g().load(string);
    }

    // load(url)
    public RequestBuilder<Drawable> b(String string) {
        return load(string);
    }
}
