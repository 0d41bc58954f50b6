// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.j.a;

import android.os.Handler;
import android.os.Looper;

import com.d.a.i.b_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request base: collects tag and params, then sends the request with the OkHttp client given to
 * OkGo. The answer is converted on OkHttp's worker thread; the callback's success or error runs on
 * the main thread.
 */
public abstract class d<T, R extends d> {
    protected final String url;
    protected final b_2 params = new b_2();
    protected Object tag;

    protected d(String url) {
        this.url = url;
    }

    // tag(tag)
    @SuppressWarnings("unchecked")
    public R a(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    // params(params)
    @SuppressWarnings("unchecked")
    public R a(b_2 params) {
        this.params.putAll(params);
        return (R) this;
    }

    /**
     * The OkHttp request for the url and params.
     */
    protected abstract Request generateRequest();

    // execute(callback)
    public void a(final com.d.a.c.a_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.a(this);
        Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            callback.c(new com.d.a.i.d<T>(null));
            return;
        }
        com.d.a.a_2.a().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new com.d.a.i.d<T>(null), false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(main, callback, new com.d.a.i.d<T>(null), false);
                        return;
                    }
                    T body = callback.a(response);
                    deliver(main, callback, new com.d.a.i.d<T>(body), true);
                } catch (Throwable t) {
                    deliver(main, callback, new com.d.a.i.d<T>(null), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Handler main, final com.d.a.c.a_2<T> callback,
                         final com.d.a.i.d<T> response, final boolean success) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.b(response);
                } else {
                    callback.c(response);
                }
            }
        });
    }
}
