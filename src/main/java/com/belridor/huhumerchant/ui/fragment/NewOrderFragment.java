/*
 * Lists a clerk's new incoming orders and lets them accept, cancel or phone about each one, and go
 * on or off duty from the title bar. The work status held in MyApp's clerk info gates loading.
 * When it is 1, becoming visible or refreshing fetches page 0; otherwise the empty view switches
 * to an off-duty prompt. Accepting, cancelling and changing duty each go through a CommomDialog
 * before the presenter is called. The presenter reports back through onReceiveOrder,
 * onCancelOrder, onClerkWork or onClerkWorkErr, and onSuccessListOrder or onErrorListOrder.
 * getData and finishLoad share the inherited isNext and pageIndex for paging.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.request.AmountRequest;
import com.belridor.huhumerchant.model.request.OrderListRequest;
import com.belridor.huhumerchant.model.request.OrderReceiveRequest;
import com.belridor.huhumerchant.presenter.OrderNewListPresenter;
import com.belridor.huhumerchant.ui.activity.OrderListDetail;
import com.belridor.huhumerchant.ui.adapter.NewOrderAdapter;
import com.belridor.huhumerchant.ui.base.BaseFragment;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.belridor.huhumerchant.utils.DensityUtil;
import com.belridor.huhumerchant.utils.RecycleViewDivider;
import com.belridor.huhumerchant.utils.TimeUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IOrderNewView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class NewOrderFragment extends BaseFragment<OrderNewListPresenter> implements IOrderNewView<Order>, OnRefreshLoadMoreListener {
    /**
     * Found with findViewById in initView rather than bound by the generated binding, and set to
     * null in onDestroy.
     */
    private EmptyRecyclerView mRecyclerView;

    @BindView(R.id.ntb)
    NormalTitleBar normalTitleBar;


    @BindView(R.id.empView)
    EmpView empView;
    List<OrderList> listData = new ArrayList<>();
    private NewOrderAdapter mAdapter;

    /**
     * Never changed here, so every list request carries order status 0.
     */
    private int orderStatus = 0;
    private int clerkId = 0;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @Override
    protected OrderNewListPresenter createPresenter() {
        return new OrderNewListPresenter(this);
    }

    @Override
    public void loadData() {
        KLog.i("loadData");
    }


    /**
     * A click on the job-status checkbox does not change the duty state directly; it opens the
     * confirmation dialog through setWorkStatus. The checkbox is updated only by the presenter
     * callbacks.
     */
    public void title() {
        normalTitleBar.setBackGroundWhite();
        normalTitleBar.setBackVisibility(false);
        normalTitleBar.setTitleText("新订单");
        normalTitleBar.getCb_job_status().setVisibility(View.VISIBLE);
        normalTitleBar.getCb_job_status().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWorkStatus();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {
        KLog.i("initView");
        title();
        mRecyclerView = (EmptyRecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider is 7dp, converted to pixels for the screen density, drawn in the line color.
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mActivity, 7), mActivity.getResources().getColor(R.color.color_line));
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new NewOrderAdapter(mActivity, listData);
        mAdapter.setClickCallBack(new NewOrderAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(View v, OrderList order, int pos) {
                // Dispatches on the id of the clicked child view; the row body and the
                // recyclerview id both open OrderListDetail with the order as "item".
                switch (v.getId()) {
                    case R.id.tv_ok_order:
                        // 接单
                        showDialogReceiveOrder(order, pos);
                        break;
                    case R.id.tv_cancel:
                        // 取消订单
                        showDialogCancelOrder(order, pos);
                        break;
                    case R.id.iv_tel:
                        // 打电话
                        showDialogTel(order.getConsigneeTele());
                        break;
                    case R.id.ly_item:
                        Bundle bundle_item = new Bundle();
                        bundle_item.putSerializable("item", order);
                        startActivity(OrderListDetail.class, bundle_item);
                        break;
                    case R.id.recyclerview:
                        Bundle bundle_recy = new Bundle();
                        bundle_recy.putSerializable("item", order);
                        startActivity(OrderListDetail.class, bundle_recy);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        setRefreshLayout(refreshlayout);
        empView.tvEmpOk.setVisibility(View.GONE);
        empView.tvEmpName.setText("有订单来了就会出现在这里");
        empView.tvEmpName.setVisibility(View.VISIBLE);
        empView.ivLogo.setImageResource(R.mipmap.ic_emp_no_order);
        mRecyclerView.setEmptyView(empView);
    }

    /**
     * The negative button carries the cancel-order label, so the cancel request is sent on
     * !confirm, while the positive button only closes. pos is passed along so onCancelOrder
     * removes the same row. Without clerk info nothing is sent, but the dialog still closes.
     */
    private void showDialogCancelOrder(OrderList orderList, int pos) {
        CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "取消订单前请先与买家沟通，以免\n对小店信誉造成影响");
        dialog.setTitle("确定取消订单");
        dialog.setNegativeButton("取消订单");
        dialog.setPositiveButton("先等等");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (!confirm) {
                    PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
                    if (null != clerkInfo) {
                        OrderReceiveRequest request = new OrderReceiveRequest();
                        request.clerkId = clerkInfo.getClerkId();
                        request.merchantId = clerkInfo.getMerchantId();
                        request.orderId = orderList.getOrderId();
                        mPresenter.getOrderCancel(request, pos);
                    }
                }
                dialog.cancel();
            }
        });
    }

    private void showDialogReceiveOrder(OrderList orderList, int pos) {
        // The dialog text inserts TimeUtils.getShortTime of the order's create time as the minutes
        // since the order was placed.
        String message = "用户已下单" + TimeUtils.getShortTime(orderList.getCreateTime()) + "分钟，请尽快发货";
        CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, message);
        dialog.setTitle("确定接单");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                // The accept request is sent only on the positive button, and the dialog is
                // cancelled on both paths.
                if (confirm) {
                    PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
                    if (null != clerkInfo) {
                        OrderReceiveRequest request = new OrderReceiveRequest();
                        request.clerkId = clerkInfo.getClerkId();
                        request.merchantId = clerkInfo.getMerchantId();
                        request.orderId = orderList.getOrderId();
                        mPresenter.getOrderReceive(request, pos);
                    }
                }
                dialog.cancel();
            }
        });
    }

    /**
     * workStatus 1 asks to go on duty and 0 to go off duty; nothing is sent unless the user
     * confirms.
     */
    private void showDialogWork(int workStatus) {
        String message = workStatus == 1 ? "您要上班" : "您要下班";
        CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, message);
        dialog.setTitle("");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (confirm) {
                    AmountRequest request = new AmountRequest();
                    request.workStatus = workStatus;
                    mPresenter.getClerkWork(request);
                }
                dialog.cancel();
            }
        });
    }

    @Override
    public void initData() {
        KLog.i("initData");
    }

    @Override
    public void initListener() {
        KLog.i("initListener");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        KLog.i("是否可见:" + isVisible);
        if (isVisible) {
            // Without clerk info nothing happens. On duty (status 1), page 0 is fetched and the
            // checkbox is checked; otherwise the checkbox is cleared, the off-duty prompt is
            // shown, and no fetch is made.
            PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
            if (null == clerkInfo) {
                return;
            }
            if (clerkInfo.getWorkStatus() == 1) {
                getData(false);
                normalTitleBar.setCbJobStatus(true);
            } else {
                normalTitleBar.setCbJobStatus(false);
                setEmp(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the list view found in initView.
        if (null != mRecyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public void onLoadDialog() {
        LoadingDialog.showDialogForLoading(mActivity);
    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Removes the row at the position captured when the dialog opened, without refetching the
     * list.
     */
    @Override
    public void onReceiveOrder(int pos) {
        UIUtils.showToast("接单成功");
        mAdapter.remove(pos);
    }

    @Override
    public void onCancelOrder(int pos) {
        UIUtils.showToast("取消订单成功");
        mAdapter.remove(pos);
    }

    /**
     * The new status is written into the shared clerk info, so the visibility, refresh and
     * load-more checks see it. Going on duty fetches page 0; going off duty empties the list and
     * shows the off-duty prompt.
     */
    @Override
    public void onClerkWork(int workStatus) {
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        clerkInfo.setWorkStatus(workStatus);
        if (workStatus == 1) {
            getData(false);
            normalTitleBar.setCbJobStatus(true);
            setEmp(false);
        } else {
            listData.clear();
            mAdapter.setDatas(listData);
            normalTitleBar.setCbJobStatus(false);
            setEmp(true);
        }
    }

    /**
     * Puts the checkbox back to its state before the attempt: a failed request to go on duty (1)
     * leaves it unchecked, and a failed request to go off duty leaves it checked.
     */
    @Override
    public void onClerkWorkErr(int workStatus) {
        if (workStatus == 1) {
            normalTitleBar.setCbJobStatus(false);
        } else {
            normalTitleBar.setCbJobStatus(true);
        }
    }

    @Override
    public void onSuccessListOrder(Order order) {
        finishLoad(mAdapter, listData, order);
    }

    /**
     * Empty; list errors arrive through onErrorListOrder, which stops the indicator.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onErrorListOrder() {
        finishRefresh(refreshlayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // 上班才能加载更多
        if (MyApp.getApp().getClerkInfo().getWorkStatus() == 0) {
            // While off duty the load-more indicator is stopped at once and the duty dialog is
            // offered instead of a fetch.
            finishRefresh(this.refreshlayout);
            setWorkStatus();
        } else {
            getData(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        if (null == clerkInfo) {
            finishRefresh(this.refreshlayout);
            return;
        }
        // Status 0 stops the refresh indicator and offers the duty dialog; only status 1 fetches.
        if (clerkInfo.getWorkStatus() == 0) {
            finishRefresh(this.refreshlayout);
            setWorkStatus();
        } else {
            getData(false);
        }
    }

    /**
     * The button is visible only while the empty view shows the off-duty prompt, as set by
     * setEmp(true).
     */
    @OnClick(R.id.tv_emp_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_emp_ok:
                setWorkStatus();
                break;
        }
    }

    private void setWorkStatus() {
        // A selected checkbox means on duty, so the dialog offers 0 (off duty); otherwise it
        // offers 1.
        if (normalTitleBar.getCb_job_status().isSelected()) {
            showDialogWork(0);
        } else {
            showDialogWork(1);
        }
    }

    private void getData(boolean isNext) {
        this.isNext = isNext;
        // Each fetch first resets the empty view to the on-duty text.
        setEmp(false);
        if (!this.isNext)
            pageIndex = 0;
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        if (null != clerkInfo) {
            clerkId = 0;
            // Clerk type 1 sends clerkId 0; every other type sends the clerk's own id.
            if (clerkInfo.getClerkType() != 1) {
                clerkId = clerkInfo.getClerkId();
            }
            mPresenter.getNewOrderList(new OrderListRequest(clerkId, orderStatus, pageIndex));

        }
    }

    /**
     * The listData parameter shadows the field. When appending, it adds to the list passed in,
     * which is the field when called from onSuccessListOrder. On a refresh both the local and the
     * field are pointed at the response list. Example: with a total count of 12 and 12 rows held,
     * load-more turns off and pageIndex stays put.
     */
    private void finishLoad(NewOrderAdapter adapeter, List<OrderList> listData, Order bean) {
        List<OrderList> newData = bean.getOrderList();
        if (this.isNext) {
            listData.addAll(newData);
        } else {
            this.listData = listData = newData;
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

    /**
     * true shows the button that starts the duty dialog and the off-duty text; false hides it and
     * restores the waiting-for-orders text.
     */
    private void setEmp(boolean offDuty) {
        if (offDuty) {
            empView.tvEmpOk.setVisibility(View.VISIBLE);
            empView.tvEmpName.setText("点击上班就可以开始接单啦！");
        } else {
            empView.tvEmpOk.setVisibility(View.GONE);
            empView.tvEmpName.setText("有订单来了就会出现在这里");
        }
    }
}
