// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.c;

import com.d.a.i.d;

import okhttp3.Response;

/**
 * AbsCallback: a(Response) turns the raw answer into T on the worker thread; a(request), b and c
 * run on the main thread.
 */
public abstract class a_2<T> {

    // convertResponse(response)
    public abstract T a(Response response) throws Throwable;

    // onStart(request), before the request is sent
    public void a(com.d.a.j.a.d<T, ? extends com.d.a.j.a.d> request) {
    }

    // onSuccess(response)
    public abstract void b(d<T> response);

    // onError(response): HTTP error, network failure or a failed conversion
    public void c(d<T> response) {
    }
}
