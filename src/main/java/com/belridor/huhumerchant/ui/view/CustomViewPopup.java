package com.belridor.huhumerchant.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.ui.adapter.ProductTypePopAdapter;

import java.util.List;

/**
 * 下拉筛选列表（分类、商品状态）。Rows are shown in list order, so a clicked position indexes the
 * caller's list. A tap on the dimmed area below the list closes it.
 */
public class CustomViewPopup extends PopupWindow {
    private ProductTypePopAdapter adapter;

    public CustomViewPopup(Context context, List<ProductCategory> datas) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_custom_view, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProductTypePopAdapter(datas);
        recyclerView.setAdapter(adapter);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * The category list (flag always true at the call sites) is shown the same way.
     */
    public CustomViewPopup(Context context, List<ProductCategory> datas, boolean isType) {
        this(context, datas);
    }

    public ProductTypePopAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The caller's list may have been filled after the popup was built.
        adapter.notifyDataSetChanged();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
