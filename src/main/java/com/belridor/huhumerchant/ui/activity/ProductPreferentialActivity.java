/*
 * Shows the merchant's promotional goods in a paged, pull-to-refresh list and lets the user pin
 * items or withdraw them from promotion. getData sends page requests through the presenter, and
 * results come back through onSuccess into finishLoad, which either replaces or extends data and
 * hands it to the adapter. The title bar's right text doubles as the mode flag: "完成" means
 * selection mode, where tv_ok cancels the checked items; otherwise tv_ok opens the add screen.
 * Cancelling stores its request in a field so that onCancelPromotion can later remove the same
 * goods from data.
 */
package com.belridor.huhumerchant.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.request.GoodsListRequest;
import com.belridor.huhumerchant.model.request.PromotionRequest;
import com.belridor.huhumerchant.model.request.TopRequest;
import com.belridor.huhumerchant.presenter.GoogsListPromotionPresenter;
import com.belridor.huhumerchant.ui.adapter.ProductPreferentialAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IGoodsListPromotionView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnLoadMoreListener;
import com.recycleview.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @des 　　　: 优惠商品
 */
public class ProductPreferentialActivity extends BaseActivity<GoogsListPromotionPresenter> implements OnRefreshListener, OnLoadMoreListener, IGoodsListPromotionView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.empView)
    EmpView empView;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    /**
     * Backing list for the adapter; finishLoad may swap in a different list object on refresh, so
     * every change is pushed to the adapter again through setDatas.
     */
    List<GoodsInfo> data = new ArrayList<>();
    private ProductPreferentialAdapter adapter;
    private int categoryId;
    /**
     * Set when a cancellation is sent and read again in onCancelPromotion, so it must still hold
     * the goods IDs that were sent when that callback runs.
     */
    private PromotionRequest request;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_product_preferential;
    }

    /**
     * Normal-mode look: the right title reads "编辑" (Edit), and tv_ok becomes the add button with
     * an add icon and the button colour.
     */
    private void title1() {
        ntb.setTitleText("优惠商品");
        ntb.setRightTitle("编辑");
        tvOk.setText("添加优惠商品");
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_add_product);
        tvOk.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tvOk.setCompoundDrawablePadding(3);
        tvOk.setTextColor(getResources().getColor(R.color.color_btn));

    }

    /**
     * Selection-mode look: the right title reads "完成" (Done), which other methods compare against
     * to detect this mode, and tv_ok becomes the grey cancel-promotion action.
     */
    private void title2() {
        ntb.setTitleText("优惠商品");
        ntb.setRightTitle("完成");
        tvOk.setText("取消优惠");
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_delete_btn);
        tvOk.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tvOk.setCompoundDrawablePadding(3);
        tvOk.setTextColor(getResources().getColor(R.color.color_999));

    }

    @Override
    public void initView() {
        title1();
        ntb.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed text is the only record of the mode, so each toggle switches both
                // the title bar and the adapter's checkboxes together to keep them in step.
                if (ntb.getRightTitle().getText().toString().equals("完成")) {
                    title1();
                    adapter.setShowCheckBox(false);

                } else {
                    title2();
                    adapter.setShowCheckBox(true);

                }
            }
        });
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setOnLoadMoreListener(this);
        // The adapter starts with the still-empty data list; rows arrive through setDatas once the
        // fetch started in onResume returns.
        adapter = new ProductPreferentialAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setClickCallBack(new ProductPreferentialAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(GoodsInfo goodsInfo, int position) {
                TopRequest request = new TopRequest();
                request.goodsId = goodsInfo.getGoodsId();
                // Flips the pin state: an item with isTop 1 sends 0 to unpin, and any other value
                // sends 1 to pin; position lets onPutTop update that same row.
                request.isTop = (goodsInfo.getIsTop() == 1) ? 0 : 1;
                mPresenter.getGoodsPutTop(request, position);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected GoogsListPromotionPresenter createPresenter() {
        return new GoogsListPromotionPresenter(this);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) {
            // In selection mode this collects the IDs of checked rows; if none are checked, only a
            // toast is shown and no request is sent.
            if (ntb.getRightTitle().getText().toString().equals("完成")) {
                request = new PromotionRequest();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheckbox()) {
                        request.goodsIdList.add(data.get(i).getGoodsId());
                    }
                }
                if (!request.goodsIdList.isEmpty()) {
                mPresenter.getCancelPromotionGoods(request);

                }else {
                    UIUtils.showToast("请选择商品");
                }
            } else {
                startActivity(ProductAddPreferentialActivity.class);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen becomes visible, so goods added on the
        // add screen appear on return.
        getData(false);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for pageIndex as it stands, which the previous finishLoad already
        // advanced past the last loaded page.
        getData(true);
    }

    @Override
    public void onCancelDialog() {

    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onPutTop(int result, int postion) {
        // 0 means the item is no longer pinned to the top
        if (result == 0) {
            UIUtils.showToast("取消置顶成功");
            adapter.setIsTop(result, postion);
        } else {
            UIUtils.showToast("已在身边端置顶");
            adapter.setIsTop(result, postion);
        }
    }

    @Override
    public void onCancelPromotion() {
        UIUtils.showToast("取消成功");
        // Removes each row whose ID was in the sent request, through the iterator so removal is
        // allowed during the loop; the shortened list is then pushed back to the adapter.
        for (Iterator<GoodsInfo> iterator = data.iterator(); iterator.hasNext(); ) {
            GoodsInfo goodsInfo = iterator.next();
            for (Integer goodId : request.goodsIdList) {
                if (goodsInfo.getGoodsId() == goodId) {
                    iterator.remove();
                }
            }
        }
        adapter.setDatas(data);
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the presenter delivers a GoodsList for the promotion list request.
        GoodsList goodsList = (GoodsList)o;
        finishLoad(goodsList.getGoodsList(), goodsList);
    }

    /**
     * A refresh resets pageIndex to 0, while load-more keeps it. Without merchant info no request
     * is made, and only the refresh indicator is stopped.
     */
    private void getData(boolean isNext) {
        this.isNext = isNext;
        if (!isNext) {
            pageIndex = 0;
        }

        if (MyApp.getApp().getMerchantInfo() != null) {
            GoodsListRequest request = new GoodsListRequest();
            request.merchantId = MyApp.getApp().getMerchantInfo().getMerchantId();
            request.categoryId = categoryId;
            request.pageIndex = pageIndex;
            mPresenter.getPromotionGoodsList(request);
        } else {
            finishRefresh(refreshlayout);

        }


    }

    /**
     * Example with totalCount 25 and pages of 10: after the refresh, data holds 10, load-more
     * stays on and pageIndex becomes 1; after the third page, data holds 25, so load-more is
     * switched off and pageIndex stays at 2.
     */
    private void finishLoad(List<GoodsInfo> list, GoodsList goodsList) {
        List<GoodsInfo> shopList = goodsList.getGoodsList();
        if (isNext) {
            data.addAll(shopList);
        } else {
            // A refresh adopts the returned list object itself instead of copying it into the old
            // one.
            data = shopList;
        }

        adapter.setDatas(data);
        finishRefresh(refreshlayout);
        if (data.size() < goodsList.getTotalCount()) {
            refreshlayout.setEnableLoadMore(true);
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
        // An empty list also disables load-more, even when totalCount is above zero but no rows
        // came back.
        if (data.isEmpty()) {
            refreshlayout.setEnableLoadMore(false);
        }

    }
}
