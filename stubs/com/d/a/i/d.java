// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.i;

/**
 * Response: the converted body, null when the request failed.
 */
public class d<T> {
    private final T body;

    public d(T body) {
        this.body = body;
    }

    // body()
    public T a() {
        return body;
    }
}
