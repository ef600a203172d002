/*
 * Collects the purchase price, selling price, stock and category for a product. Setters store
 * values that onCreate copies into the views, so they take effect only if called before the dialog
 * is first shown. Tapping the category row opens a drop-down built from datas, and picking an item
 * replaces the selected category. Cancel and submit both hand the three EditTexts and the current
 * category to the listener; only cancel closes the dialog itself.
 */
package com.belridor.huhumerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.ui.adapter.ProductTypeAddLibAdapter;

import java.util.List;

/**
 * 加入货架弹窗：进价、售价、库存和所属分类。
 * The category row opens a ProductTypeAddLibPopup with the given categories.
 */
public class CommomAddProductLibDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String jinPriceStr;
    private String priceStr;
    /**
     * The preselected category. A drop-down pick replaces it, and it is passed to the listener, so
     * it is null if none was set or chosen.
     */
    private ProductCategory category;
    private List<ProductCategory> datas;
    private OnCloseListener listener;

    private EditText etJinPrice;
    private EditText etPrice;
    private EditText etStock;
    private TextView tvCategory;
    private ProductTypeAddLibPopup popup;

    public CommomAddProductLibDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJinPriceStr(String jinPriceStr) {
        this.jinPriceStr = jinPriceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setCategory(ProductCategory category) {
        this.category = category;
    }

    public void setDatas(List<ProductCategory> datas) {
        this.datas = datas;
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_add_product_lib);
        // Outside touches do not close the dialog, so input ends only through the buttons or back.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        etJinPrice = (EditText) findViewById(R.id.et_jin_price);
        etPrice = (EditText) findViewById(R.id.et_price);
        etStock = (EditText) findViewById(R.id.et_stock);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        // Stock gets no preset value, unlike the two prices.
        etJinPrice.setText(jinPriceStr);
        etPrice.setText(priceStr);
        // Without a preset category, the row keeps the text from the layout.
        if (category != null) {
            tvCategory.setText(category.getCategoryName());
        }
        tvCategory.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_category:
                showCategory();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    // The listener hears cancel, with the current fields, before the dialog closes
                    // itself.
                    listener.onClick(this, false, etJinPrice, etPrice, etStock, category);
                }
                dismiss();
                break;
            case R.id.tv_submit:
                // The listener validates the input and dismisses once the request is sent.
                if (listener != null) {
                    listener.onClick(this, true, etJinPrice, etPrice, etStock, category);
                }
                break;
        }
    }

    /**
     * 选择分类
     */
    private void showCategory() {
        // Built on the first tap and reused afterwards, so its item list comes from datas as it
        // stood at that moment.
        if (popup == null) {
            popup = new ProductTypeAddLibPopup(getContext(), datas);
            popup.getProductTypeAddLibAdapter().setClickCallBack(new ProductTypeAddLibAdapter.ItemClickCallBack() {
                @Override
                public void onItemClick(int position) {
                    // The tapped position is looked up in datas, and both the stored category and
                    // the row text are updated before the popup closes.
                    category = datas.get(position);
                    tvCategory.setText(category.getCategoryName());
                    popup.dismiss();
                }
            });
        }
        // Drops down below the category row on every tap.
        popup.showAsDropDown(tvCategory);
    }

    /**
     * Fields are passed as EditTexts rather than strings, so the listener reads and validates the
     * text itself.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, EditText etPurchasePrice, EditText etPrice,
                     EditText etStock, ProductCategory selectedCategory);
    }
}
