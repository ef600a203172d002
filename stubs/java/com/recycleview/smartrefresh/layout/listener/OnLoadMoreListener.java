// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): load-more callback.
package com.recycleview.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.recycleview.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
