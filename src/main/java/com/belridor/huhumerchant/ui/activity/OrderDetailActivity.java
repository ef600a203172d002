/*
 * Shows one order passed in the "item" extra by filling Butter Knife-bound text views and listing
 * its detail lines with OrderDetailChildAdapter. Nothing is fetched: each value comes from the
 * OrderList in the intent, and a missing extra leaves only the title bar set. Status codes turn
 * into labels through the STATUS table.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.ui.adapter.OrderDetailChildAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.utils.TimeUtils;

/**
 * 订单详情: 显示 MyOrderFragment 传入的 "item" (OrderList)
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_)
    TextView tvOrder;
    @BindView(R.id.tv_order_data)
    TextView tvOrderData;
    @BindView(R.id.tv_order_end_time)
    TextView tvOrderEndTime;
    @BindView(R.id.tv_order_method)
    TextView tvOrderMethod;
    @BindView(R.id.tv_order_person)
    TextView tvOrderPerson;
    @BindView(R.id.tv_order_acount)
    TextView tvOrderAcount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Indexed by order status, with slot 0 left empty so codes 1 to 10 line up with their labels.
     * For example, status 3 gives 已接单 and status 10 gives 商户接收超时取消.
     */
    private static final String[] STATUS = {"", "未支付", "已支付", "已接单", "已配送", "已送达", "已签收",
            "超时取消", "商户取消", "用户取消", "商户接收超时取消"};

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("订单详情");

        // getSerializableExtra returns null when the extra is absent, so the early return leaves
        // the body as the layout drew it.
        OrderList orderList = (OrderList) getIntent().getSerializableExtra("item");
        if (orderList == null) {
            return;
        }
        int status = orderList.getOrderStatus();
        // Codes outside 1 to 10, including 0 and negatives, show an empty label instead of
        // indexing out of bounds. For example, 11 fails status < 11 and shows "".
        tvStatus.setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
        tvAccountTime.setText("支付时间：" + TimeUtils.stampToDate(orderList.getPaymentTime()));
        // String concatenation turns a null name or phone into the text "null".
        tvName.setText(orderList.getConsigneeName() + "  " + orderList.getConsigneeTele());
        tvOrderAcount.setText("(第" + orderList.getCount() + "次下单)");
        tvAddress.setText(orderList.getAddress());
        // Concatenating with "" turns the id into text whatever its type.
        tvOrderNumber.setText("" + orderList.getOrderId());
        tvOrderData.setText(TimeUtils.stampToDate(orderList.getCreateTime()));
        // A null or empty use time shows as blank, not as the text "null".
        tvOrderEndTime.setText(TextUtils.isEmpty(orderList.getUseTime()) ? "" : orderList.getUseTime());
        // Without a delivery name, the delivery field keeps its layout text.
        if (!TextUtils.isEmpty(orderList.getDeliveryName())) {
            tvOrderPerson.setText(orderList.getDeliveryName() + " (" + orderList.getDeliveryMobile() + ")");
        }
        // Both amounts are shown as received, with only a ¥ prefix and no number formatting.
        tvOrder.setText("¥" + orderList.getOrderAmount());
        tvPrice.setText("¥" + orderList.getPayAmount());

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(new OrderDetailChildAdapter(orderList.getOrderDetailList()));
    }
}
