// Stand-in for com.scwang.smartrefresh RefreshFooter: marker for footer views.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
