/*
 * Shows a list of product categories for the merchant and hands the tapped one back to the caller,
 * reusing the activity_shop_type layout. initView sets the title and builds the adapter and click
 * handler over datas. initData asks the shared MerchantCategoryPresenter for merchant categories,
 * and onSuccess swaps in the loaded list. A tap returns the chosen ProductCategory under the
 * "item" extra with result code 101, then closes the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.presenter.MerchantCategoryPresenter;
import com.belridor.huhumerchant.ui.adapter.ShopTypeMerchantAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.view.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品类型选择
 */
public class ShopTypeMerchantActivity extends BaseActivity<MerchantCategoryPresenter> implements IView<GoodsList> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    ShopTypeMerchantAdapter adapter;
    public List<ProductCategory> datas = new ArrayList<>();

    @Override
    public void initView() {
        ntb.setTitleText("商品类型");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ShopTypeMerchantAdapter(datas);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);
        adapter.setClickCallBack(new ShopTypeMerchantAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                // Uses the field, so after onSuccess reassigns datas the position matches the list
                // the adapter shows.
                ProductCategory category = datas.get(position);
                setResult(101, new Intent().putExtra("item", category));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // This screen calls getMerchantCategory, while the business-type screen calls
        // getBusinessCategory on the same presenter class.
        mPresenter.getMerchantCategory();
    }

    @Override
    protected MerchantCategoryPresenter createPresenter() {
        return new MerchantCategoryPresenter(this);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoadDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onSuccess(GoodsList response) {
        // Only a null category list is skipped, and then the earlier list and adapter contents
        // stay as they were.
        if (response.getCategoryList() != null) {
            datas = response.getCategoryList();
            adapter.setDatas(datas);
        }
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_shop_type;
    }
}
