// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.h;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * HttpLoggingInterceptor: logs each request and its answer with their bodies.
 */
public class a_2 implements Interceptor {

    // Level
    public enum a_3 {
        BODY
    }

    private final Logger logger;
    private Level colorLevel = Level.INFO;

    public a_2(String tag) {
        logger = Logger.getLogger(tag);
    }

    // setPrintLevel(level): the app asks for BODY, which is what this logs
    public void a(a_3 level) {
    }

    // setColorLevel(level)
    public void a(Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String line = "--> " + request.method() + " " + request.url();
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            line += "\n" + buffer.readUtf8();
        }
        logger.log(colorLevel, line);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000L;
        logger.log(colorLevel, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)\n"
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
