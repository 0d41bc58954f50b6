// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.j;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST: the params go into a form body.
 */
public class PostRequest<T> extends com.d.a.j.a.d<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    // isMultipart(flag): the app always passes false, so the body is always a form body
    public PostRequest<T> a(boolean isMultipart) {
        return this;
    }

    @Override
    protected Request generateRequest() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(url).tag(tag).post(builder.build()).build();
    }
}
