// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request parameters in insertion order.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    // Replaces an earlier value.
    public void put(String key, String value) {
        // A null value is dropped: the key is not sent at all.
        if (value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }
}
