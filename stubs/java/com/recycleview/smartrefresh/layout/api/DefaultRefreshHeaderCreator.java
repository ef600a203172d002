// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): makes the header of each new layout.
package com.recycleview.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
