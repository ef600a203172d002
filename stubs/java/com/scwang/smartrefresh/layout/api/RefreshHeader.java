// Stand-in for com.scwang.smartrefresh RefreshHeader: marker for header views.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
