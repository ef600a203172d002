// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): a text footer that shows the pull state.
package com.recycleview.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.recycleview.smartrefresh.layout.api.RefreshFooter;

/**
 * Shows only one line of state text, unlike the library's footer, which also draws an arrow and a
 * progress icon.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    private static final String[] TEXTS = {"上拉加载更多", "释放立即加载", "正在加载..."};

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setText(TEXTS[0]);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        setText(TEXTS[state]);
    }
}
