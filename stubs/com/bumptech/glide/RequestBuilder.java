// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.load.b.i;
import com.bumptech.glide.load.b.p;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.d;

/**
 * One load: model, options and listener. into(ImageView) shows the placeholder at once, fetches
 * and decodes the image off the main thread, then shows it (or the error image) on the main
 * thread. Every setter returns this builder.
 */
public class RequestBuilder<TranscodeType> implements Cloneable {
    protected RequestOptions b;
    private final Glide glide;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private d<TranscodeType> listener;

    protected RequestBuilder(Glide glide, RequestManager requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        b = requestManager.getDefaultRequestOptions().a();
    }

    // getMutableOptions()
    protected RequestOptions a() {
        return b;
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        return this;
    }

    // transition(options)
    public RequestBuilder<TranscodeType> b(TransitionOptions<?, ? super TranscodeType> options) {
        return transition(options);
    }

    // listener(listener)
    public RequestBuilder<TranscodeType> a(d<TranscodeType> requestListener) {
        listener = requestListener;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(d<TranscodeType> requestListener) {
        return a(requestListener);
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        b = a().apply(options);
        return this;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        this.model = string;
        return this;
    }

    // clone(): a copy with its own options
    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> b() {
        try {
            RequestBuilder<TranscodeType> copy = (RequestBuilder<TranscodeType>) super.clone();
            copy.b = b.a();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        b = a().a(resourceId);
        return this;
    }

    // placeholder(resId)
    public RequestBuilder<TranscodeType> a(int resourceId) {
        return placeholder(resourceId);
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        b = a().b(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(i strategy) {
        b = a().b(strategy);
        return this;
    }

    // diskCacheStrategy(strategy)
    public RequestBuilder<TranscodeType> a(i strategy) {
        return diskCacheStrategy(strategy);
    }

    // into(view)
    public void a(ImageView view) {
        into(view);
    }

    public void into(final ImageView view) {
        final Object load = model;
        final d<TranscodeType> requestListener = listener;
        final int placeholderId = b.getPlaceholderId();
        final int errorId = b.getErrorId() != 0 ? b.getErrorId() : placeholderId;
        final Object token = glide.startLoad(view);
        view.setImageDrawable(placeholderId != 0
                ? ContextCompat.getDrawable(view.getContext(), placeholderId) : null);
        glide.fetch(load, new Glide.Result() {
            @Override
            @SuppressWarnings("unchecked")
            public void onBitmap(Bitmap bitmap) {
                if (!glide.isCurrent(view, token)) {
                    return;
                }
                Object resource = transcodeClass == Bitmap.class
                        ? bitmap : new BitmapDrawable(view.getResources(), bitmap);
                if (requestListener != null && requestListener.a((TranscodeType) resource, load,
                        null, com.bumptech.glide.load.a_2.REMOTE, true)) {
                    return;
                }
                if (resource instanceof Bitmap) {
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageDrawable((BitmapDrawable) resource);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (!glide.isCurrent(view, token)) {
                    return;
                }
                if (requestListener != null && requestListener.a(
                        new p("Failed to load " + load, e), load, null, true)) {
                    return;
                }
                view.setImageDrawable(errorId != 0
                        ? ContextCompat.getDrawable(view.getContext(), errorId) : null);
            }
        });
    }
}
