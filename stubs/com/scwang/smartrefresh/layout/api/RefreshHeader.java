// Stand-in for SmartRefreshLayout 1.0 (RefreshHeader): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header shown above the content while it is pulled down or refreshing. */
public interface RefreshHeader {
    int STATE_IDLE = 0;
    int STATE_PULLING = 1;
    int STATE_RELEASE_TO_REFRESH = 2;
    int STATE_REFRESHING = 3;
    int STATE_FINISHED = 4;

    View getView();

    /** Told by SmartRefreshLayout as the pull goes on; state is one of the STATE_ values. */
    void onStateChanged(int state);
}
