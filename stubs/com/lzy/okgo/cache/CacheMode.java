// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
