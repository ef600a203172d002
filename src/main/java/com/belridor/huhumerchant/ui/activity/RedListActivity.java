/*
 * Shows a paged list of promotion records for the signed-in clerk's merchant, with pull-to-refresh
 * and load-more handled by SmartRefreshLayout. Every onResume and every refresh reloads from page
 * 0, and load-more asks for the next page. finishLoad replaces or appends the returned rows
 * according to the inherited isNext flag, then uses the total count to decide whether more pages
 * remain. Tapping a row opens WebViewActivity on that row's detail URL. An empty list shows
 * empView.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.Redenvelope;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.RedenvelopeRequest;
import com.belridor.huhumerchant.model.response.RedenvelopeResponse;
import com.belridor.huhumerchant.presenter.RedenvelopePresenter;
import com.belridor.huhumerchant.ui.adapter.RedListAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.belridor.huhumerchant.view.IPopularView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广记录
 */

public class RedListActivity extends BaseActivity<RedenvelopePresenter> implements IPopularView, OnRefreshLoadMoreListener {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.empView)
    EmpView empView;
    private RedListAdapter adapter;
    /**
     * Rows shown by the adapter. A first-page load replaces this with the response list, and
     * load-more extends it.
     */
    List<Redenvelope> listData = new ArrayList<>();

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_red_list;
    }

    @Override
    public void initView() {
        title();
        initRecycleView();
    }

    /**
     * Nothing is requested here; the first load happens in onResume.
     */
    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected RedenvelopePresenter createPresenter() {
        return new RedenvelopePresenter(this);
    }


    private void title() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("推广活动");
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new RedListAdapter(listData);
        recyclerview.setAdapter(adapter);
        adapter.setClickCallBack(new RedListAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position, Redenvelope item) {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getDetailUrl());
                bundle.putString("title","活动详情");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        // This activity is the listener, so pull gestures call onRefresh and onLoadMore below.
        refreshlayout.setOnRefreshLoadMoreListener(this);
        // The empty view's button is hidden, leaving only the message.
        empView.tvEmpOk.setVisibility(View.GONE);
        empView.tvEmpName.setText("暂无活动");
        recyclerview.setEmptyView(empView);
    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the presenter passes any other type.
        RedenvelopeResponse model = (RedenvelopeResponse) o;
        finishLoad(adapter, model);
    }

    @Override
    public void onSuccessWallet(Wallet model) {
        MyApp.getApp().setWallet(model);
    }

    @Override
    public void onError() {
        finishRefresh(refreshlayout);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is rebuilt from page 0 each time.
        getData(false);
    }


    /**
     * pageIndex and isNext are inherited fields, and isNext is stored so that finishLoad knows
     * whether to append. If no clerk info is present, no request is sent.
     */
    private void getData(boolean isNext) {
        this.isNext = isNext;
        if (!isNext) {
            pageIndex = 0;
        }
        PersonInfo model = MyApp.getApp().getClerkInfo();
        if (model!=null){
            RedenvelopeRequest request = new RedenvelopeRequest();
            request.clerkId = model.getClerkId();
            request.merchantId = model.getMerchantId();
            request.pageIndex = pageIndex;
            mPresenter.getRedenvelopeList(request);
        }

    }

    private void finishLoad(RedListAdapter adapter, RedenvelopeResponse response) {
        List<Redenvelope> list = response.getDetailList();
        if (isNext) {
            listData.addAll(list);
        } else {
            listData = list;
        }
        adapter.setDatas(listData);
        finishRefresh(refreshlayout);
        // Example: with a total of 25 and pages of 10, the size goes 10, 20, 25. pageIndex moves
        // from 0 to 1 to 2, and load-more turns off after the third page.
        if (listData.size() < response.getTotalCount()) {
            refreshlayout.setEnableLoadMore(true);
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
        // An empty page turns load-more off even when the total count says more remain, so a count
        // larger than the rows delivered cannot cause endless empty requests.
        if (list.isEmpty()) {
            refreshlayout.setEnableLoadMore(false);
        }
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
