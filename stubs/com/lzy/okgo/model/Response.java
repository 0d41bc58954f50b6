// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.lzy.okgo.model;

/**
 * The converted body, null when the request failed.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
