package com.elvatix.shangyi;

import android.app.Application;

import okhttp3.OkHttpClient;

import com.d.a.b.b_2;
import com.d.a.h.a_2;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class App extends Application {
    private static App sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    private void initHttp() {
        /**
         * 初始化 http 框架
         */
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log打印
        a_2 logger = new a_2("OkGo");

        logger.a(a_2.a_3.BODY);

        logger.a(Level.INFO);
        builder.addInterceptor(logger);
        /**
         * 设置请求超时时间
         */
        builder.readTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        builder.writeTimeout(1000 * 60, TimeUnit.MILLISECONDS);
        // All three timeouts are in milliseconds: two of 60 seconds and one of 20 seconds.
        builder.connectTimeout(1000 * 20, TimeUnit.MILLISECONDS);

        com.d.a.g.a_2.a();
        com.d.a.a_2.a().a(this).a(builder.build()).a(b_2.NO_CACHE).a(-1L)
                .a(0);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before initHttp so getInstance is already non-null during setup.
        sInstance = this;

        initHttp();
    }
}
