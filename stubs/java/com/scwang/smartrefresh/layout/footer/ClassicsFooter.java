// Stand-in for com.scwang.smartrefresh ClassicsFooter: the same text footer as the com.recycleview copy.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends com.recycleview.smartrefresh.layout.footer.ClassicsFooter implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }

    /** This text footer draws no icon, so there is nothing to size. */
    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }
}
