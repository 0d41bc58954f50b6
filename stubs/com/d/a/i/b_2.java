// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.i;

import java.util.LinkedHashMap;

/**
 * HttpParams: request parameters in insertion order.
 */
public class b_2 {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    // put(key, value, isReplace...): replaces an earlier value (the app never asks to keep both)
    public void a(String key, String value, boolean... isReplace) {
        // A null value is dropped: the key is not sent at all.
        if (value != null) {
            urlParamsMap.put(key, value);
        }
    }

    // put(key, int value, isReplace...)
    public void a(String key, int value, boolean... isReplace) {
        a(key, String.valueOf(value));
    }

    public void putAll(b_2 other) {
        if (other != null) {
            urlParamsMap.putAll(other.urlParamsMap);
        }
    }
}
