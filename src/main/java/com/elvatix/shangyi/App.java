/*
 * Application subclass that, on creation, stores itself in a static field for app-wide access and
 * then configures the shared OkGo HTTP client. The client logs full request and response bodies
 * under the "OkGo" tag, uses 60-second read and write timeouts and a 20-second connect timeout,
 * disables caching and makes no retries.
 */
package com.elvatix.shangyi;

import android.app.Application;

import okhttp3.OkHttpClient;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class App extends Application {
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    private void initHttp() {
        /**
         * 初始化 http 框架
         */
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log打印
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor("OkGo");

        logger.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

        logger.setColorLevel(Level.INFO);
        builder.addInterceptor(logger);
        /**
         * 设置请求超时时间
         */
        builder.readTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        builder.writeTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        builder.connectTimeout(1000 * 20, TimeUnit.MILLISECONDS);

        HttpsUtils.getSslSocketFactory();
        // init(this) hands OkGo the application context, and the freshly built OkHttpClient then
        // replaces its default client.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setCacheMode(CacheMode.NO_CACHE).setCacheTime(-1L)
                .setRetryCount(0);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getInstance returns null until this assignment runs, and it runs before the HTTP setup.
        sInstance = this;

        initHttp();
    }
}
