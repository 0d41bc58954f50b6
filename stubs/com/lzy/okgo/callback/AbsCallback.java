// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * convertResponse turns the raw answer into T on the worker thread; onStart, onSuccess and
 * onError run on the main thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    // Before the request is sent.
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    // HTTP error, network failure or a failed conversion.
    public void onError(Response<T> response) {
    }
}
