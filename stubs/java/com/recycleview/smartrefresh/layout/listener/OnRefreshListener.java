// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): refresh callback.
package com.recycleview.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.recycleview.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
