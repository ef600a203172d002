/*
 * Shows a paged, pull-to-refresh list of withdrawal records, fetched through
 * WalletDetailPresenter.getMerchantWithdrawList with detail type 2. Becoming visible or pulling
 * down requests page 0, and pulling up requests the inherited pageIndex. The presenter answers
 * through onSuccessCash, and finishLoad merges that CashDetailResponse into listData and enables
 * or disables load more by comparing the row count with the total. The other IWalletDetailView
 * callbacks, onSuccess included, are empty.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.Cash;
import com.belridor.huhumerchant.model.request.WalletDetailRequest;
import com.belridor.huhumerchant.model.response.CashDetailResponse;
import com.belridor.huhumerchant.presenter.WalletDetailPresenter;
import com.belridor.huhumerchant.ui.adapter.WalletCashDetailAdapter;
import com.belridor.huhumerchant.ui.base.BaseFragment;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.belridor.huhumerchant.view.IWalletDetailView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailFragmentCash extends BaseFragment<WalletDetailPresenter> implements IWalletDetailView, OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;

    /**
     * Rows given to the adapter. A first-page load replaces this field with the response's list,
     * and later pages are appended to it.
     */
    List<Cash> listData = new ArrayList<>();
    private WalletCashDetailAdapter adapter;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.empView)
    EmpView empView;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_wallet_details;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new WalletCashDetailAdapter(listData);
        recyclerview.setAdapter(adapter);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        //设置空白页
        empView.tvEmpOk.setVisibility(View.GONE);
        empView.tvEmpName.setText("暂无数据");
        recyclerview.setEmptyView(empView);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        KLog.i("是否可见:" + isVisible);
        // Every time the fragment becomes visible, the list reloads from page 0.
        if (isVisible) {
            getData(false);
        }

    }

    @Override
    protected WalletDetailPresenter createPresenter() {
        return new WalletDetailPresenter(this);
    }

    /**
     * isnext=false resets pageIndex to 0. isnext=true reuses pageIndex, which finishLoad advanced
     * after the previous page.
     */
    private void getData(boolean isnext) {
        isNext = isnext;
        if (!isnext) {
            pageIndex = 0;
        }
        WalletDetailRequest request = new WalletDetailRequest();
        request.setStartDate("");
        request.setEndDate("");
        request.setDetailType(2);
        request.pageIndex = pageIndex;
        // Results come back through onSuccessCash, not onSuccess.
        mPresenter.getMerchantWithdrawList(request);
    }

    /**
     * 数据刷新
     */
    private void finishLoad(CashDetailResponse response) {
        // Example: totalCount 3 and a first page of 3 rows. 3 is not below 3, so load more is
        // disabled and pageIndex stays 0.
        List<Cash> dataList = response.getDetailList();
        if (isNext) {
            listData.addAll(dataList);
        } else {
            // Assigns the field itself, so the append branch on later pages adds to this
            // response's list.
            listData = dataList;
        }
        adapter.setDatas(listData);
        finishRefresh(refreshlayout);
        if (listData.size() < response.getTotalCount()) {
            //允许加载下一页
            refreshlayout.setEnableLoadMore(true);
            //当前页码加1
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
        // An empty page disables load more even if the count has not reached the total.
        if (dataList.isEmpty()) {
            refreshlayout.setEnableLoadMore(false);
        }

    }

    /**
     * Left empty; withdrawal data arrives through onSuccessCash.
     */
    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onSuccessCash(CashDetailResponse response) {
        finishLoad(response);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }
}
