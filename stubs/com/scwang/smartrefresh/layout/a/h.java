// Stand-in for SmartRefreshLayout 1.0 (RefreshLayout, obfuscated name): only the members this app calls.
package com.scwang.smartrefresh.layout.a;

/** The layout handed to refresh listeners; the app only receives it. */
public interface h {
}
