// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.i;

/**
 * Response: the converted body, or the failure that stopped the request.
 */
public class d<T> {
    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public d(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    // body()
    public T a() {
        return body;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }
}
