/*
 * Popup window listing ProductCategory entries in a vertical RecyclerView, sized to its content
 * and shown over a translucent black backdrop. The list and its ProductTypeAddLibAdapter are built
 * once in the constructor, so the categories must be passed to the two-argument constructor.
 * Callers then reach the adapter through getProductTypeAddLibAdapter.
 */
package com.belridor.huhumerchant.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.ui.adapter.ProductTypeAddLibAdapter;

import java.util.List;

public class ProductTypeAddLibPopup extends PopupWindow {

    private View view;
    private RecyclerView recyclerView;
    private ProductTypeAddLibAdapter productTypeAddLibAdapter;
    /**
     * Public, but reassigning it after construction does not change the adapter, which keeps the
     * reference it was given in initView.
     */
    public List<ProductCategory> datas = null;
    private Context context;

    /**
     * Leaves datas null, so the adapter is created with null.
     */
    public ProductTypeAddLibPopup(Context context) {
        this.context = context;
        initView();
    }

    public ProductTypeAddLibPopup(Context context, List<ProductCategory> datas) {
        this.context = context;
        this.datas = datas;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_product_type_add_lib_popup, null);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // LinearLayoutManager lays the items out in a single vertical column by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        productTypeAddLibAdapter = new ProductTypeAddLibAdapter(datas);
        recyclerView.setAdapter(productTypeAddLibAdapter);
        setContentView(view);
        //设置宽和高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置为true,点击去虚消失
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        //将背景变成深灰，这里一定要设置
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
    }


    public ProductTypeAddLibAdapter getProductTypeAddLibAdapter() {
        return productTypeAddLibAdapter;
    }

}
