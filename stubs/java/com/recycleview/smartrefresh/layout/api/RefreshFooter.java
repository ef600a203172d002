// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): the view shown below the content on pull-up.
package com.recycleview.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** One of RefreshLayout.STATE_*. */
    void onStateChanged(int state);
}
