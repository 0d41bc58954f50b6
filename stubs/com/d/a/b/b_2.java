// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.b;

/**
 * CacheMode.
 */
public enum b_2 {
    NO_CACHE
}
