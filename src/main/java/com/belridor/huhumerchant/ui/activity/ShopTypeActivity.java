/*
 * Shows a list of merchant business categories and hands the tapped one back to the caller.
 * initView sets the title and builds the adapter and click handler over the shared datas list.
 * initData asks the presenter for categories, and onSuccess swaps in the loaded list. A tap
 * returns the chosen category under the "item" extra with result code 101, then closes the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.MerchantCategory;
import com.belridor.huhumerchant.presenter.MerchantCategoryPresenter;
import com.belridor.huhumerchant.ui.adapter.ShopTypeAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.view.IView;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeActivity extends BaseActivity<MerchantCategoryPresenter> implements IView<MerchantCategory> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    ShopTypeAdapter adapter;
    /**
     * Starts empty so the adapter has a list before loading. onSuccess replaces this reference
     * rather than filling it.
     */
    public List<MerchantCategory.Category> datas = new ArrayList<>();

    @Override
    public void initView() {
        ntb.setTitleText("商家类型");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ShopTypeAdapter(datas);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(manager);
        adapter.setClickCallBack(new ShopTypeAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                // Reads the field, not a captured copy. After onSuccess reassigns datas, the
                // tapped position therefore indexes the same list the adapter was given.
                MerchantCategory.Category category = datas.get(position);
                // The caller reads result code 101 and the "item" key. Category must be
                // Serializable or Parcelable for this putExtra overload to apply.
                setResult(101, new Intent().putExtra("item", category));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getBusinessCategory();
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
    public void onSuccess(MerchantCategory response) {
        // A null response leaves the current list and adapter unchanged. The adapter must already
        // exist here, and initView creates it.
        if (response != null) {
            datas = response.getBusinessCategoryList();
            adapter.setDatas(datas);
        }
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_shop_type;
    }
}
