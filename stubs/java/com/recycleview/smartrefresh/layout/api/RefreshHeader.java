// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): the view shown above the content on pull-down.
package com.recycleview.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** One of RefreshLayout.STATE_*. */
    void onStateChanged(int state);
}
