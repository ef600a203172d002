// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): what a refresh layout offers.
package com.recycleview.smartrefresh.layout.api;

public interface RefreshLayout {
    /** States passed to headers and footers. */
    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_BUSY = 2;

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    boolean autoRefresh();

    boolean autoLoadMore();

    void finishRefresh();

    void finishLoadMore();
}
