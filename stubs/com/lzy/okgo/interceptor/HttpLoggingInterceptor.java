// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its answer with their bodies.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        BODY
    }

    private final Logger logger;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    // The app asks for BODY, which is what this logs.
    public void setPrintLevel(Level level) {
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    /**
     * Unlike OkGo's interceptor, whose BODY level also logs headers, this stub logs none; it peeks
     * at most 1 MiB of the answer, so callers still read the full body.
     */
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
