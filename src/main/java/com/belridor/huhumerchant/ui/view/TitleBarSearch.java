/*
 * Custom title bar inflated into this LinearLayout, made of a left label, a search box and a right
 * label. Every constructor funnels into the three-argument one, which inflates the layout and then
 * runs findViews to bind the views and listeners. Taps on the left label and the keyboard's search
 * action are forwarded to optional callbacks. Because those callbacks are read when each event
 * fires, they can be set or replaced at any time.
 */
package com.belridor.huhumerchant.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belridor.fsdlibrary.utils.DisplayUtil;
import com.belridor.huhumerchant.R;

public class TitleBarSearch extends LinearLayout {
    private Context context;
    private LinearLayout common_title;
    private TextView tvLeft;
    /**
     * Public so callers can attach their own handler to it; this class only sets its text.
     */
    public TextView tvRight;
    private EditText etSearch;
    private TitleBarBackClick titleBarBackClick;
    private EditSearchKey editSearchKey;

    public TitleBarSearch(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public TitleBarSearch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TitleBarSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Passing this as the root attaches the inflated layout as children of this view, which is
        // what findViews then searches.
        View.inflate(context, R.layout.view_titlebar_search, this);
        findViews();

    }

    private void findViews() {
        common_title = (LinearLayout) findViewById(R.id.common_title);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, tapping the left label does nothing.
                if (titleBarBackClick != null) {
                    titleBarBackClick.onClick(tvLeft);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setHeaderHeight();
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is forwarded; done, next and every other
                // action are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && editSearchKey != null) {
                    editSearchKey.onSearch(v);
                }
                // Returning false leaves the action marked as unhandled, so the editor's default
                // handling still runs after the callback.
                return false;
            }
        });
    }

    /**
     * 沉浸式后在顶部添加一个和状态栏一样高度的头部，防止界面上移
     */
    public void setHeaderHeight() {
        // The top padding equals the status bar height reported by DisplayUtil; for example, a 72
        // px status bar puts 72 px of space above the title content.
        common_title.setPadding(0, DisplayUtil.getStatusBarHeight(context), 0, 0);
        common_title.requestLayout();
    }

    /**
     * true shows the left label; false sets it to GONE, so it takes up no space in the layout.
     */
    public void setLeftVisibility(boolean visibility) {
        if (visibility) {
            tvLeft.setVisibility(VISIBLE);
        } else {
            tvLeft.setVisibility(GONE);
        }
    }

    /**
     * Setting the text also makes the label visible again, undoing setLeftVisibility(false).
     */
    public void setLeft(String left) {
        tvLeft.setText(left);
        tvLeft.setVisibility(VISIBLE);
    }

    public void setRight(String right) {
        tvRight.setText(right);
    }

    public void setSearcchHint(String searchHint) {
        etSearch.setHint(searchHint);
    }

    public TitleBarBackClick getTitleBarBackClick() {
        return titleBarBackClick;
    }

    public void setTitleBarBackClick(TitleBarBackClick titleBarBackClick) {
        this.titleBarBackClick = titleBarBackClick;
    }

    public interface TitleBarBackClick {
        void onClick(View view);
    }

    public EditSearchKey getEditSearchKey() {
        return editSearchKey;
    }

    public void setEditSearchKey(EditSearchKey editSearchKey) {
        this.editSearchKey = editSearchKey;
    }

    public interface EditSearchKey {
        void onSearch(TextView view);
    }
}
