// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point. with(..) asks the app's generated glue (GeneratedRequestManagerFactory) for its
 * RequestManager. Images are fetched with OkHttp on a small pool of background threads and
 * decoded with BitmapFactory; nothing is cached.
 */
public class Glide {
    private static Glide glide;

    private final RequestManagerRetriever.RequestManagerFactory factory =
            new GeneratedRequestManagerFactory();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, Object> currentLoads = new WeakHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "glide-stand-in");
            t.setDaemon(true);
            return t;
        }
    });

    interface Result {
        void onBitmap(Bitmap bitmap);

        void onFailure(Exception e);
    }

    private static synchronized Glide get() {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        Glide g = get();
        return g.factory.build(g, null, null, context);
    }

    public static RequestManager with(FragmentActivity activity) {
        return with((Context) activity);
    }

    // Marks a new load as the one the view should show; an older one still running is ignored.
    Object startLoad(ImageView view) {
        Object token = new Object();
        currentLoads.put(view, token);
        return token;
    }

    boolean isCurrent(ImageView view, Object token) {
        return currentLoads.get(view) == token;
    }

    // Fetches and decodes model (an http(s) URL) off the main thread; result on the main thread.
    void fetch(final Object model, final Result result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception failure = null;
                try {
                    bitmap = download(model);
                } catch (Exception e) {
                    failure = e;
                }
                final Bitmap loaded = bitmap;
                final Exception error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            result.onBitmap(loaded);
                        } else {
                            result.onFailure(error);
                        }
                    }
                });
            }
        });
    }

    private Bitmap download(Object model) throws IOException {
        if (!(model instanceof String) || ((String) model).isEmpty()) {
            throw new IOException("Unsupported model: " + model);
        }
        Request request = new Request.Builder().url((String) model).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + model);
            }
            byte[] bytes = response.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + model);
            }
            return bitmap;
        }
    }
}
