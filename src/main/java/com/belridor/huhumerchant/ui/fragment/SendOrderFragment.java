/*
 * Shows a paged, pull-to-refresh list of the current clerk's orders, fetched through
 * OrderSendListPresenter, and lets the user open an order, phone its consignee, confirm delivery
 * or cancel it. Becoming visible or pulling down calls getData(false), which resets the inherited
 * pageIndex to 0. Pulling up calls getData(true) to fetch the next page. The presenter answers
 * through the IOrderSendView callbacks, and onSuccessListOrder hands each page to finishLoad,
 * which replaces or extends listData, gives it to the adapter and decides whether more pages
 * exist. Delivery and cancel requests carry the row position, so the matching callback can drop
 * that row from the adapter.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.request.OrderListRequest;
import com.belridor.huhumerchant.model.request.OrderReceiveRequest;
import com.belridor.huhumerchant.presenter.OrderSendListPresenter;
import com.belridor.huhumerchant.ui.activity.OrderListDetail;
import com.belridor.huhumerchant.ui.adapter.SendOrderAdapter;
import com.belridor.huhumerchant.ui.base.BaseFragment;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.belridor.huhumerchant.utils.DensityUtil;
import com.belridor.huhumerchant.utils.RecycleViewDivider;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IOrderSendView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view and as the refresh layout's refresh and load-more listener,
 * so visibility changes and both gestures all go through getData.
 */
public class SendOrderFragment extends BaseFragment<OrderSendListPresenter> implements IOrderSendView<Order>, OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.ntb)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Rows given to the adapter. A first-page load replaces this field with the response's list,
     * and a later page is appended to it, so after a refresh it is a different list object from
     * the one the adapter started with.
     */
    List<OrderList> listData = new ArrayList<>();
    private SendOrderAdapter adapter;
    @BindView(R.id.empView)
    EmpView empView;
    /**
     * orderStatus stays 0 and is sent with every list request; clerkId is recomputed from the
     * clerk info before each request.
     */
    private int orderStatus = 0;
    private int clerkId = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderSendListPresenter createPresenter() {
        return new OrderSendListPresenter(this);
    }

    @Override
    public void initView(View view) {
        KLog.i("initView");
        normalTitleBar.setBackGroundWhite();
        normalTitleBar.setBackVisibility(false);
        normalTitleBar.setTitleText("快店");
        // The adapter starts with the empty listData, and finishLoad later hands it each updated
        // list through setDatas.
        adapter = new SendOrderAdapter(getActivity(), listData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // Vertical divider 7dp high, converted to pixels for the current screen density and drawn
        // in color_line.
        RecycleViewDivider divider = new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mActivity, 7.0F), mActivity.getResources().getColor(R.color.color_line));
        recyclerview.addItemDecoration(divider);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        setRefreshLayout(refreshlayout);
        //设置空白页
        empView.tvEmpOk.setVisibility(View.GONE);
        empView.tvEmpName.setText("没有送货中的订单");
        empView.tvEmpName.setVisibility(View.VISIBLE);
        // The recycler shows this view in place of rows while the list is empty.
        recyclerview.setEmptyView(empView);
        adapter.setClickCallBack(new SendOrderAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(View view, OrderList item, int position) {
                Bundle bundle;
                // Dispatches on the id of the view that was clicked; ids not listed here are
                // ignored.
                switch (view.getId()) {
                    case R.id.recyclerview:
                    case R.id.ly_item:
                        bundle = new Bundle();
                        // The order is passed to the detail screen as a Serializable extra under
                        // the key "item", so OrderList must stay Serializable.
                        bundle.putSerializable("item", item);
                        startActivity(OrderListDetail.class, bundle);
                        break;
                    case R.id.iv_tel:
                        showDialogTel(item.getConsigneeTele());
                        break;
                    case R.id.tv_ok_order:
                        showDialogReceiveOrder(item, position);
                        break;
                    case R.id.tv_cancel:
                        showDialogCancelOrder(item, position);
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation before cancelling. pos is forwarded with the request so that
     * onCancelOrder later removes that same row.
     */
    private void showDialogCancelOrder(final OrderList orderList, final int pos) {
        final CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "取消订单前请先与买家沟通，以免\n对小店信誉造成影响");
        dialog.setTitle("确定取消订单");
        dialog.setNegativeButton("取消订单");
        dialog.setPositiveButton("先等等");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // the negative button is the one that cancels the order
                if (!confirm) {
                    // With no clerk info, no request is sent and the dialog just closes.
                    PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
                    if (clerkInfo != null) {
                        OrderReceiveRequest request = new OrderReceiveRequest();
                        request.clerkId = clerkInfo.getClerkId();
                        request.merchantId = clerkInfo.getMerchantId();
                        request.orderId = orderList.getOrderId();
                        mPresenter.getOrderCancel(request, pos);
                    }
                }
                // Closes the dialog on either button, whether or not a request was made.
                dialog.cancel();
            }
        });
    }

    /**
     * Asks for confirmation of delivery. Here the positive button triggers the request, and pos is
     * forwarded so that onDeliveryOrder removes the row.
     */
    private void showDialogReceiveOrder(final OrderList orderList, final int pos) {
        final CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "请在到达用户下单地址后点击确定");
        dialog.setTitle("确定商品已送达");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
                    if (clerkInfo != null) {
                        OrderReceiveRequest request = new OrderReceiveRequest();
                        request.clerkId = clerkInfo.getClerkId();
                        request.merchantId = clerkInfo.getMerchantId();
                        request.orderId = orderList.getOrderId();
                        // The presenter reports success through onDeliveryOrder with this same
                        // position.
                        mPresenter.getOrderDelivery(request, pos);
                    }
                }
                dialog.cancel();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        KLog.i("initListener");
    }

    @Override
    public void loadData() {
        KLog.i("loadData");
    }


    /**
     * Each time the fragment becomes visible it reloads from the first page, but only when clerk
     * info exists.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        KLog.i("是否可见:" + isVisible);
        if (isVisible) {
            //获取数据刷新
            PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
            if (clerkInfo != null) {
                // A clerk of type 1 is sent as clerkId 0, and any other type sends its own id; for
                // example, type 2 with id 57 requests with clerkId 57.
                clerkId = clerkInfo.getClerkType() == 1 ? 0 : clerkInfo.getClerkId();
                getData(false);
            }
        }
    }

    @Override
    public void onCancelOrder(int pos) {
        // Removes the row at the position captured when the dialog was opened.
        adapter.remove(pos);
        UIUtils.showToast("取消订单成功");
    }

    @Override
    public void onDeliveryOrder(int pos) {
        UIUtils.showToast("确认送达成功");
        adapter.remove(pos);
    }

    @Override
    public void onSuccessListOrder(Order order) {
        finishLoad(listData, order);
    }

    @Override
    public void onErrorListOrder() {
        // A failed list request only ends the refresh, and the current rows and pageIndex are
        // kept.
        finishRefresh(refreshlayout);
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

    /**
     * isnext=false starts over at page 0. isnext=true asks for pageIndex, which finishLoad has
     * already moved one past the last page received. The isNext flag tells finishLoad whether to
     * append or replace.
     */
    private void getData(boolean isnext) {
        isNext = isnext;
        if (!isnext) {
            pageIndex = 0;
        }
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        if (clerkInfo != null) {
            clerkId = clerkInfo.getClerkType() == 1 ? 0 : clerkInfo.getClerkId();
            mPresenter.getDeliveryOrderList(new OrderListRequest(clerkId, orderStatus, pageIndex));
        } else {
            // No request will answer without clerk info, so the refresh is ended here.
            finishRefresh(refreshlayout);
        }
    }
    /**
     * 获取数据刷新
     */
    private void finishLoad(List<OrderList> listData, Order order) {
        // Example: totalCount 25 with pages of 10. Refresh gives 10 rows, 10<25, so load more is
        // enabled and pageIndex becomes 1. The next page gives 20 rows and pageIndex becomes 2.
        // The third page gives 25 rows, which is not below 25, so load more is disabled.
        List<OrderList> dataList = order.getOrderList();
        if (isNext) {
            listData.addAll(dataList);
        } else {
            // The chained assignment updates both the field and the parameter, so the adapter and
            // the size check below use the new list.
            this.listData = listData = dataList;
        }
        adapter.setDatas(listData);
        finishRefresh(refreshlayout);
        if (listData.size() < order.getTotalCount()) {
            //允许加载下一页
            refreshlayout.setEnableLoadMore(true);
            //当前页码加1
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
        // An empty page turns off load more even when the row count is still below the total,
        // which stops further requests for pages that return nothing.
        if (dataList.isEmpty()) {
            refreshlayout.setEnableLoadMore(false);
        }

    }
}
