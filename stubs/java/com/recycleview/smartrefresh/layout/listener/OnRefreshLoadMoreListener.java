// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): both callbacks in one.
package com.recycleview.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
