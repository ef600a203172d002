/*
 * Shows a merchant's goods as a paged, pull-to-refresh list that can be filtered by category and
 * reordered through two drop-down popups. Tapping an item opens ProductSettingActivity with the
 * promotion type. initData asks the presenter for the merchant's categories. onResume and every
 * refresh, filter or sort change call getData for the first page, and load-more calls it for the
 * next page. getData records in the inherited isNext flag whether the page should be appended, and
 * finishLoad reads that flag when onSuccess delivers a GoodsList. categoryId and orderType are
 * shared between the popups and getData, so each request carries the latest filter and sort.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.model.request.GoodsListRequest;
import com.belridor.huhumerchant.presenter.GoogsListPresenter;
import com.belridor.huhumerchant.ui.adapter.ProductAddPreferentialAdapter;
import com.belridor.huhumerchant.ui.adapter.ProductTypePopAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CustomViewPopup;
import com.belridor.huhumerchant.ui.view.CustomViewProductSortPopup;
import com.belridor.huhumerchant.view.IProductView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠商品
 */
public class ProductAddPreferentialActivity extends BaseActivity<GoogsListPresenter>implements IProductView<GoodsList>, OnRefreshLoadMoreListener {

    @BindView(R.id.ly_all_type)
    LinearLayout lyAllType;
    @BindView(R.id.ly_sort)
    LinearLayout lySort;
    @BindView(R.id.tv_all_type)
    TextView tvAllType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    /**
     * Both popups are created on first use and reused on later clicks.
     */
    CustomViewPopup customViewPopupType;
    CustomViewProductSortPopup customViewPopupSort;
    ProductAddPreferentialAdapter adapter;
    /**
     * Filled only by onGoodsCategory and never reassigned, so it stays an ArrayList and the
     * Serializable cast used when opening ProductSettingActivity holds.
     */
    List<ProductCategory> categoryList = new ArrayList<>();
    /**
     * Stays 0 until a category is picked; 0 is also the id of the all-categories entry that
     * onGoodsCategory puts first.
     */
    private int categoryId ;
    /**
     * Set to the tapped position in the sort popup and sent unchanged as the request's orderType.
     */
    private int orderType;

    /**
     * The adapter receives this list at construction, but finishLoad replaces the reference on a
     * first-page load and hands the new list over through setDatas.
     */
    private List<GoodsInfo> listData = new ArrayList<>();

    @Override
    public void initView() {
        ntb.setTitleText("优惠商品");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ProductAddPreferentialAdapter(listData);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        refreshlayout.setOnRefreshLoadMoreListener(this);

        // Sends the tapped goods, the promotion type and the whole category list, so the settings
        // screen can offer the same categories.
        adapter.setClickCallBack(new ProductAddPreferentialAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(GoodsInfo entity, int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("item",entity);
                bundle.putInt("type",ProductSettingActivity.promotion);
                bundle.putSerializable("categoryList",(Serializable)categoryList);
                startActivity(ProductSettingActivity.class,bundle);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Only categories are requested here; the goods list is requested from onResume.
        mPresenter.getMerchantGoodsCategory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 0 each time the activity returns to the foreground, for example after an
        // item was edited in ProductSettingActivity.
        getData(false);
    }

    @Override
    protected GoogsListPresenter createPresenter() {
        return new GoogsListPresenter(this);
    }

    @OnClick({R.id.ly_all_type, R.id.ly_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_all_type:

                // The selected state marks which of the two filter bars is active, and the other
                // bar is cleared.
                lyAllType.setSelected(true);
                lySort.setSelected(false);

                if (customViewPopupType == null) {
                    customViewPopupType = new CustomViewPopup(this, categoryList, true);
                }
                // The popup drops down below viewLine, and its item callback is set again on every
                // open.
                customViewPopupType.showAsDropDown(viewLine);
                customViewPopupType.getAdapter().setClickCallBack(new ProductTypePopAdapter.ItemClickCallBack() {
                    @Override
                    public void onItemClick(String name, int pos) {
                        // pos indexes categoryList, so position 0, the all-categories entry, sends
                        // categoryId 0.
                        categoryId=categoryList.get(pos).getCategoryId();
                        tvAllType.setText(name);
                        getData(false);
                        customViewPopupType.dismiss();
                        // Removes the rows of the previous filter; finishLoad fills the list again
                        // with the new first page.
                        listData.clear();
                        adapter.notifyDataSetChanged();

                    }
                });
                break;
            case R.id.ly_sort:
                lyAllType.setSelected(false);
                lySort.setSelected(true);
                if (customViewPopupSort == null) {
                    customViewPopupSort = new CustomViewProductSortPopup(this);
                }
                customViewPopupSort.showAsDropDown(viewLine);
                customViewPopupSort.setClickCallBack(new CustomViewProductSortPopup.ItemClickCallBack() {
                    @Override
                    public void onItemClick(String name, int pos) {
                        // The popup position itself becomes orderType, so the order of the popup's
                        // entries decides the values that are sent.
                        orderType=pos;
                        tvSort.setText(name);
                        customViewPopupSort.dismiss();
                        getData(false);
                        listData.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }


    @Override
    public void onError() {

    }

    @Override
    public void onCancelDialog() {

    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onPutTop(int isTop, int position) {

    }

    @Override
    public void onPutRecomment(int isRecommend, int position) {
    }

    @Override
    public void onScan(GoodsInfo entity) {

    }

    @Override
    public void onScanErr() {
    }

    @Override
    public void onDelShelve(int position) {

    }

    @Override
    public void onOffShelve(int isSale, int position) {

    }

    @Override
    public void onOpenShelve(int isSale, int position) {

    }

    /**
     * 获取分类
     *
     * @param categoryList
     */
    @Override
    public void onGoodsCategory(List<ProductCategory> categoryList) {
        // Puts an all-categories entry with id 0 ahead of the merchant's own categories.
        this.categoryList.add(new ProductCategory("全部分类", 0));
        this.categoryList.addAll(categoryList);
    }

    /**
     * 获取商品列表
     *
     * @param list
     */
    @Override
    public void onSuccess(Object list) {
        // The cast expects the presenter to deliver a GoodsList here.
        GoodsList goodsList = (GoodsList) list;
        finishLoad(goodsList);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getData(true);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getData(false);
    }

    /**
     * With isNext false the request restarts at page 0. With isNext true it keeps pageIndex, which
     * finishLoad has already moved to the next page. No request is sent while MyApp holds no
     * merchant info.
     */
    private void getData(boolean isNext) {
        this.isNext = isNext;
        if (!isNext) pageIndex = 0;

        if (MyApp.getApp().getMerchantInfo() != null) {
            GoodsListRequest bean = new GoodsListRequest();
            bean.merchantId = MyApp.getApp().getMerchantInfo().getMerchantId();
            bean.categoryId = categoryId;
            bean.pageIndex = pageIndex;
            bean.orderType = orderType;
            mPresenter.getGoodsList(bean);
        }
    }

    private void finishLoad(GoodsList response) {

        List<GoodsInfo> goodsList = response.getGoodsList();
        // A load-more result is appended; a first-page result replaces the list.
        if (isNext) {
            listData.addAll(goodsList);
        } else {
            listData = goodsList;
        }
        adapter.setDatas(listData);

        // The inherited finishRefresh ends the running refresh or load-more state of the layout.
        finishRefresh(refreshlayout);

        // Example: totalCount 25 with pages of 10 gives sizes 10 and 20, which keep load-more on
        // and raise pageIndex to 1 and then 2; at size 25 load-more is turned off.
        if (listData.size() < response.getTotalCount()) {
            refreshlayout.setEnableLoadMore(true);
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }

        // An empty page also turns load-more off, even if listData is still below totalCount.
        if(goodsList.isEmpty()){
            refreshlayout.setEnableLoadMore(false);
        }
    }



    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_product_add_preferential;
    }
}
