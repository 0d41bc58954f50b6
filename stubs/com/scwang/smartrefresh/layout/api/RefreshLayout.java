// Stand-in for SmartRefreshLayout 1.0 (RefreshLayout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to refresh listeners; the app only receives it. */
public interface RefreshLayout {
}
