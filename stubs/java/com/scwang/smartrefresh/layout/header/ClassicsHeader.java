// Stand-in for com.scwang.smartrefresh ClassicsHeader: the same text header as the com.recycleview copy.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends com.recycleview.smartrefresh.layout.header.ClassicsHeader implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
