// Stand-in for com.scwang.smartrefresh RefreshLayout: the theme-colour call MyApp's creator makes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
