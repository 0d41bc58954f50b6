// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.j;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST: the params go into a form body (multipart when asked).
 */
public class PostRequest<T> extends com.d.a.j.a.d<T, PostRequest<T>> {
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    // isMultipart(flag)
    public PostRequest<T> a(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    @Override
    protected Request generateRequest() {
        RequestBody body;
        // A multipart body needs at least one part.
        if (multipart && !params.urlParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), value);
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    builder.add(e.getKey(), value);
                }
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).tag(tag).post(body).build();
    }
}
