/*
 * Shows a pull-to-refresh, paged list of orders with an empty-state view, loaded through
 * OrderListMyPresenter. Each time the fragment becomes visible it reads the "type" argument and
 * requests page 0. A refresh gesture also restarts at page 0, and load-more asks for the next
 * page. The presenter answers through onSuccess or onError. finishLoad then either appends to or
 * replaces listData and advances the inherited pageIndex. The inherited isNext flag, set in
 * getData, tells finishLoad which of the two to do.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.request.OrderListRequest;
import com.belridor.huhumerchant.presenter.OrderListMyPresenter;
import com.belridor.huhumerchant.ui.activity.OrderDetailActivity;
import com.belridor.huhumerchant.ui.adapter.MyOrderAdapter;
import com.belridor.huhumerchant.ui.base.BaseFragment;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.belridor.huhumerchant.view.IView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment<OrderListMyPresenter> implements IView<Order>, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * On a refresh finishLoad swaps this reference for the response list, so setDatas has to be
     * called after every change to hand the adapter the current list.
     */
    List<OrderList> listData = new ArrayList<>();
    private MyOrderAdapter adapter;
    /**
     * Read from the arguments on each visibility change; 1 filters by the logged-in clerk's id,
     * any other value sends clerkId 0.
     */
    private int type;
    /**
     * Never changed in this class, so every request carries order status 0.
     */
    private int orderStatus = 0;
    private int clerkId = 0;

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new MyOrderAdapter(listData);
        recyclerview.setAdapter(adapter);
        // A tapped row opens OrderDetailActivity with the row's order as the "item" extra.
        adapter.setClickCallBack(new MyOrderAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int pos, OrderList order) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("item", order);
                startActivity(intent);
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(this);
        // The empty view's action button is hidden, so an empty list shows only the placeholder.
        empView.tvEmpOk.setVisibility(View.GONE);
        recyclerview.setEmptyView(empView);
    }

    /**
     * initView reads this field, so it must already be bound when initView runs even though it is
     * declared after it.
     */
    @BindView(R.id.empView)
    EmpView empView;

    @Override
    protected OrderListMyPresenter createPresenter() {
        return new OrderListMyPresenter(this);
    }

    /**
     * Left empty because fetching is driven by visibility changes and refresh gestures instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        KLog.i("是否可见:" + isVisible);
        // Loading page 0 on every show replaces the list rather than appending to it; an absent
        // "type" key reads as 0, which sends clerkId 0.
        if (isVisible) {
            type = getArguments().getInt("type");
            getData(false);
        }
    }

    @Override
    public void onLoadDialog() {
        startProgressDialog();
    }

    @Override
    public void onCancelDialog() {
        stopProgressDialog();
    }

    @Override
    public void onSuccess(Order order) {
        finishLoad(adapter, order);
    }

    @Override
    public void onError() {
        finishRefresh(refreshlayout);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_wallet_details;
    }

    /**
     * With isNext true, pageIndex keeps the value finishLoad advanced it to, so the next page is
     * fetched; with false it is reset to 0. Without clerk info no request is sent.
     */
    private void getData(boolean isNext) {
        this.isNext = isNext;
        if (!this.isNext)
            pageIndex = 0;
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        if (null != clerkInfo) {
            // Reset on each call so a clerk id from an earlier type-1 request is not reused.
            clerkId = 0;
            if (type == 1) {
                clerkId = clerkInfo.getClerkId();
            }
            mPresenter.getOrderList(new OrderListRequest(clerkId, orderStatus, pageIndex));

        }
    }

    /**
     * Example: with a total count of 25, holding 10 rows keeps load-more on and moves pageIndex to
     * 1; once 25 rows are held, 25 < 25 fails and load-more turns off. An empty page also turns it
     * off even when fewer rows than the total are held, which stops repeated empty requests.
     */
    private void finishLoad(MyOrderAdapter adapeter, Order bean) {
        List<OrderList> newData = bean.getOrderList();
        if (this.isNext) {
            listData.addAll(newData);
        } else {
            listData = newData;
        }
        adapeter.setDatas(listData);

        finishRefresh(refreshlayout);
        if (listData.size() < bean.getTotalCount()) {
            refreshlayout.setEnableLoadMore(true);
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
        if (newData.isEmpty()) {
            refreshlayout.setEnableLoadMore(false);
        }
    }
}
