// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): makes the footer of each new layout.
package com.recycleview.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
