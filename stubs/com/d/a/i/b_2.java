// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.i;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpParams: request parameters in insertion order.
 */
public class b_2 {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    // put(key, value, isReplace...): replaces an earlier value unless isReplace is false
    public void a(String key, String value, boolean... isReplace) {
        // A null value is dropped: the key is not sent at all.
        if (value == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    // put(key, int value, isReplace...)
    public void a(String key, int value, boolean... isReplace) {
        a(key, String.valueOf(value), isReplace);
    }

    public void putAll(b_2 other) {
        if (other == null) {
            return;
        }
        for (Map.Entry<String, List<String>> e : other.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }
}
