// Stand-in for SmartRefreshLayout 1.0 (OnRefreshListener, obfuscated name): only the members this app calls.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface c_2 {
    /** onRefresh */
    void a_(h refreshLayout);
}
