/*
 * Shows a full-screen popup menu of sort options for a product list and reports the chosen option
 * to a listener. The constructor stores the context before building the content view, because
 * initView needs the context to get the inflater. Every option view is collected in views and
 * shares one click handler. That handler maps the view id to a label and type code, passes them to
 * clickCallBack, marks only the clicked view selected, and closes the popup.
 */
package com.belridor.huhumerchant.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的排序方式弹出菜单
 */
public class CustomViewProductSortPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Root of the inflated menu layout; the touch listener also reads it to find ly_top4 on each
     * touch.
     */
    private View view;
    private Context context;
    private TextView tvDefault;
    private LinearLayout lyTop1;
    private LinearLayout lyTop2;
    private LinearLayout lyTop3;
    private LinearLayout lyTop4;
    private LinearLayout lyTop5;
    private LinearLayout lyTop6;
    /**
     * All seven clickable options; setSelect walks this list to move the selected state to the
     * clicked one.
     */
    List<View> views = new ArrayList<>();

    /**
     * Receives the chosen option; may stay null, in which case a click only updates the selection
     * and dismisses.
     */
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the width and height set on the popup below decide its size.
        view = inflater.inflate(R.layout.view_product_sort, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus together with outside touches lets a tap outside the popup window close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // 点击菜单下方的空白区域时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom of ly_top4 serves as the lower edge of the menu: if it is at 600 and
                // a touch is released at y 700, the popup closes, while a release above it does
                // nothing. Returning true consumes the event either way.
                int top4Bottom = view.findViewById(R.id.ly_top4).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > top4Bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        tvDefault = view.findViewById(R.id.tv_default);
        lyTop1 = view.findViewById(R.id.ly_top1);
        lyTop2 = view.findViewById(R.id.ly_top2);
        lyTop3 = view.findViewById(R.id.ly_top3);
        lyTop4 = view.findViewById(R.id.ly_top4);
        lyTop5 = view.findViewById(R.id.ly_top5);
        lyTop6 = view.findViewById(R.id.ly_top6);

        views.add(tvDefault);
        views.add(lyTop1);
        views.add(lyTop2);
        views.add(lyTop3);
        views.add(lyTop4);
        views.add(lyTop5);
        views.add(lyTop6);

        // One handler serves all seven options and tells them apart by view id.
        for (View v : views) {
            v.setOnClickListener(this);
        }


    }

    @Override
    public void showAsDropDown(View anchor) {

        // From API 24 the height is cut to the space under the anchor: with a 1920 px display and
        // an anchor whose visible bottom is at 400, the popup is 1520 px tall. Earlier versions
        // keep the MATCH_PARENT height set in initView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {

        /**
         * 这里是回掉来处理view的点击，并将处理结果返回
         */
        switch (v.getId()) {
            case R.id.tv_default:
                if (clickCallBack != null)
                    clickCallBack.onItemClick("默认排序", 0);
                break;
            case R.id.ly_top1:
                if (clickCallBack != null)
                    clickCallBack.onItemClick("销量", 1);
                break;
            case R.id.ly_top4:
                if (clickCallBack != null)
                    clickCallBack.onItemClick("销量", 2);
                break;
            case R.id.ly_top2:
                if (clickCallBack != null)
                    clickCallBack.onItemClick("价格", 3);
                break;
            case R.id.ly_top5:
                if (clickCallBack != null)
                    clickCallBack.onItemClick("价格", 4);
                break;
            case R.id.ly_top3:
                if (clickCallBack != null)
                    clickCallBack.onItemClick("库存", 5);
                break;
            case R.id.ly_top6:
                if (clickCallBack != null)
                    clickCallBack.onItemClick("库存", 6);
                break;
        }
        // The selection is updated even with no callback set, and it stays on these views the next
        // time this same popup is shown.
        setSelect(v);
        dismiss();
    }

    public interface ItemClickCallBack {
        /**
         *
         * @param str   排序名称
         * @param type  排序方式： 0，默认排序，1、2，销量，3、4，价格，5、6，库存
         */
        public void onItemClick(String str, int type);
    }

    /**
     * 根据选择更新效果
     **/
    private void setSelect(View v) {

        // Matching by id selects the clicked option and clears every other one, so at most the
        // clicked id stays highlighted.
        for (View view : views) {
            if (view.getId() == v.getId()) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }

    }

    public CustomViewProductSortPopup(Context context) {
        this.context = context;
        initView();
    }
}
