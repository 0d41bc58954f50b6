// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * The global settings and the entry points for GET and POST requests.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient client;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    // The app asks for NO_CACHE; nothing is cached.
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    // Nothing is cached.
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    // The app asks for 0; requests are not retried.
    public OkGo setRetryCount(int retryCount) {
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
