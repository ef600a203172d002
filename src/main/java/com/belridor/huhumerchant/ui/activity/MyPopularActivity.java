/*
 * Promotion screen showing the wallet balance and a list of red-envelope entries. initView seeds
 * the list with one local entry and wires the adapter's two item callbacks, one opening
 * CreateRedActivity and the other RedListActivity. It leaves pull-to-refresh and load-more
 * switched off. onResume asks the presenter for the wallet each time the screen returns;
 * onSuccessWallet stores it app-wide and shows its balance. Paging runs through getData and
 * finishLoad, which share the isNext and pageIndex fields, and the presenter answers with
 * onSuccess or onError.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.Redenvelope;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.RedenvelopeRequest;
import com.belridor.huhumerchant.model.response.RedenvelopeResponse;
import com.belridor.huhumerchant.presenter.RedenvelopePresenter;
import com.belridor.huhumerchant.ui.adapter.PupularAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.view.IPopularView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyPopularActivity extends BaseActivity<RedenvelopePresenter> implements IPopularView<RedenvelopeResponse>, OnRefreshLoadMoreListener {


    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private PupularAdapter adapter;

    /**
     * Passed to the adapter when it is built; load-more pages are appended to this list.
     */
    List<Redenvelope> listData = new ArrayList<>();

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_popular;
    }



    @Override
    public void initView() {
        title();
        Redenvelope redenvelope = new Redenvelope();
        redenvelope.setTitleContent("新用户专享红包");
        redenvelope.setMsgContent("满领取的红包金额数即可抵现");
        // Added before initRecycleView, so the adapter starts with this entry.
        listData.add(redenvelope);
        initRecycleView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected RedenvelopePresenter createPresenter() {
        return new RedenvelopePresenter(this);
    }

    private void title() {
        ntb.setBackGroundTransparent();
        ntb.setBackResouce(R.mipmap.ic_back_white);
        ntb.setTitleText("我的推广");
        ntb.setTitleColor(R.color.white);
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new PupularAdapter(listData);
        recyclerview.setAdapter(adapter);

        adapter.setClickOkCallBack(new PupularAdapter.ItemClickOkCallBack() {
            @Override
            public void onItemClick(int position, Redenvelope data) {
                startActivity(CreateRedActivity.class);
            }
        });

        adapter.setClickCallBack(new PupularAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position, Redenvelope data) {
                startActivity(RedListActivity.class);
            }
        });
        refreshlayout.setOnRefreshLoadMoreListener(this);
        // Both gestures start switched off; only finishLoad turns load-more back on.
        refreshlayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshlayout.setEnableLoadMore(false);//是否启用上拉加载功能

    }

    @Override
    public void onLoadDialog() {
    }

    @Override
    public void onCancelDialog() {
    }

    @Override
    public void onSuccess(RedenvelopeResponse response) {
        finishLoad(adapter, listData, response);
    }

    @Override
    public void onSuccessWallet(Wallet wallet) {
        // Stored on the app object first; the balance is then shown as text through string
        // concatenation.
        MyApp.getApp().setWallet(wallet);
        tvAccountMoney.setText(wallet.getBalance() + "");
    }

    @Override
    public void onError() {
        // Ends the refresh state through finishRefresh; the list and pageIndex are left as they
        // were.
        finishRefresh(refreshlayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getWallet();
    }

    /**
     * isNext is false for a refresh, which restarts at page 0. It is true for load-more, which
     * asks for the current pageIndex.
     */
    private void getData(boolean isNext) {
        this.isNext = isNext;
        if (!isNext) {
            pageIndex = 0;
        }
        // Without clerk info no request is sent, though pageIndex has already been reset.
        PersonInfo personInfo = MyApp.getApp().getClerkInfo();
        if (personInfo == null) {
            return;
        }
        RedenvelopeRequest request = new RedenvelopeRequest();
        request.clerkId = personInfo.getClerkId();
        request.merchantId = personInfo.getMerchantId();
        request.pageIndex = pageIndex;
        mPresenter.getRedenvelopeList(request);
    }

    /**
     * Worked case with totalCount 25 and pages of 10. First page: 10 < 25, so load-more turns on
     * and pageIndex goes from 0 to 1. Second page: 20 < 25, so pageIndex becomes 2. Third page
     * brings 5: 25 is not below 25, so load-more turns off.
     */
    private void finishLoad(PupularAdapter adapter, List<Redenvelope> datalist, RedenvelopeResponse response) {


        List<Redenvelope> detailList = response.getDetailList();

        if (isNext) {
            datalist.addAll(detailList);
        } else {
            // Only the local variable is reassigned. On a refresh the adapter gets the response
            // list, while listData keeps its earlier contents.
            datalist = detailList;
        }
        adapter.setDatas(datalist);
        finishRefresh(refreshlayout);
        if (datalist.size() < response.getTotalCount()) {
            refreshlayout.setEnableLoadMore(true);
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }

        // An empty page turns load-more off even when the size is still below totalCount. Without
        // this, a total that is never reached would keep load-more on.
        if (detailList.isEmpty()) {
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

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        startActivity(ChargeMoneyActivity.class);
    }
}
