// Stand-in for the vendored SmartRefreshLayout (com.recycleview.smartrefresh): a text header that shows the pull state.
package com.recycleview.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.recycleview.smartrefresh.layout.api.RefreshHeader;

/**
 * Shows only one line of state text, without the arrow, progress icon and last-update time that
 * the library's header shows.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    private static final String[] TEXTS = {"下拉可以刷新", "释放立即刷新", "正在刷新..."};

    public ClassicsHeader(Context context) {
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
