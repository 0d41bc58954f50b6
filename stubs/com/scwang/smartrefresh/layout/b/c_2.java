// Stand-in for SmartRefreshLayout 1.0 (SpinnerStyle, obfuscated name): only the members this app calls.
package com.scwang.smartrefresh.layout.b;

public enum c_2 {
    Scale
}
