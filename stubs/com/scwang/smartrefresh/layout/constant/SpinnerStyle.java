// Stand-in for SmartRefreshLayout 1.0 (SpinnerStyle): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
