// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a;

import android.app.Application;
import android.content.Context;

import com.d.a.j.GetRequest;
import com.d.a.j.PostRequest;

import okhttp3.OkHttpClient;

/**
 * OkGo: the global settings and the entry points for GET and POST requests.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private Application context;
    private OkHttpClient client;

    // getInstance()
    public static a_2 a() {
        return INSTANCE;
    }

    // get(url)
    public static <T> GetRequest<T> a(String url) {
        return new GetRequest<>(url);
    }

    // post(url)
    public static <T> PostRequest<T> b(String url) {
        return new PostRequest<>(url);
    }

    // init(app)
    public a_2 a(Application app) {
        context = app;
        return this;
    }

    // setOkHttpClient(client)
    public a_2 a(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    // setCacheMode(mode): the app asks for NO_CACHE; nothing is cached.
    public a_2 a(com.d.a.b.b_2 mode) {
        return this;
    }

    // setCacheTime(ms): nothing is cached.
    public a_2 a(long time) {
        return this;
    }

    // setRetryCount(n): the app asks for 0; requests are not retried.
    public a_2 a(int count) {
        return this;
    }

    // getContext()
    public Context b() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
