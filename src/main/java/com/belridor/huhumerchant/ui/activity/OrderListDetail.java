/*
 * Shows one order's goods and amounts, taken from the serialized OrderList passed in the intent
 * extra "item". initView reads the order and hands its detail list to OrderDetailChildAdapter on
 * the RecyclerView. It also sums goods quantities into the count label and formats the commission,
 * paid and merchant amounts. The @BindView fields are assigned by OrderListDetail_ViewBinding, and
 * initView dereferences them, so binding must happen before it. onViewClicked handles two views:
 * the close icon finishes the activity, and the commission label opens a dialog explaining the
 * commission formula.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.ui.adapter.OrderDetailChildAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.ui.view.CommomDialogMessage;

import java.util.ArrayList;
import java.util.List;

public class OrderListDetail extends BaseActivity {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    private List<GoodsInfo> datas = new ArrayList<>();

    @Override
    protected int getLayoutContentViewId() {
        // This layout must contain every id bound in this class, or binding fails at construction.
        return R.layout.activity_orderlist_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen only renders data already in the intent.
        return null;
    }

    @Override
    public void initView() {

        ntb.setBackGroundWhite();
        ntb.setLeftVisibility(false);
        ntb.setTitleText("快店商品");

        // A missing extra yields null, so the whole block below is skipped and the views keep
        // their layout defaults; an extra of another type would fail this cast.
        OrderList orderList = (OrderList) getIntent().getSerializableExtra("item");


        if (orderList != null) {
            adapter=new OrderDetailChildAdapter(orderList.getOrderDetailList());
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));

            List<GoodsInfo> orderDetailList = orderList.getOrderDetailList();
            // A null or empty list leaves tvCount with its layout text instead of showing "共0件".
            if (orderDetailList != null && !orderDetailList.isEmpty()) {
                int count = 0;

                // The sum adds quantities, not lines: two goods with quantities 2 and 3 give count
                // 5 and the label "共5件".
                for (GoodsInfo info : orderDetailList) {

                    count += info.getGoodsQuantity();

                }
                tvCount.setText("共" + count + "件");
            }


            // TextUtils.isEmpty is true for both null and "", so a missing amount blanks the label
            // rather than showing a bare currency sign; a commission of "4.00" shows as the
            // deduction "- ¥ 4.00".
            if (TextUtils.isEmpty(orderList.getCommissionAmount())){
                tvPriceYj.setText("");
            }else {
                tvPriceYj.setText("- ¥ " + orderList.getCommissionAmount());
            }

            if (TextUtils.isEmpty(orderList.getPayAmount())){
                tvPriceSj.setText("");
            }else {
                tvPriceSj.setText("¥ " + orderList.getPayAmount());
            }

            if (TextUtils.isEmpty(orderList.getMerchantAmount())){
                tvPrice.setText("");
            }else {
                // The merchant amount is written with no space after the sign, e.g. "¥96.00",
                // unlike the two labels above.
                tvPrice.setText( "¥" + orderList.getMerchantAmount());
            }
        }


    }

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    OrderDetailChildAdapter adapter;
    @BindView(R.id.tv_price_yj)
    TextView tvPriceYj;
    @BindView(R.id.tv_price_sj)
    TextView tvPriceSj;
    @BindView(R.id.tv_price)
    TextView tvPrice;




    /**
     * Both ids share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.iv_close, R.id.tv_yongjin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:

                finish();
                break;
            case R.id.tv_yongjin:
                 showDialog();

                break;
        }
    }

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;

    private void showDialog() {

        // The message is a fixed literal and does not use this order's amounts.
        CommomDialogMessage commomDialogMessage = new CommomDialogMessage(this, R.style.dialog,"商品小计¥100x4%");
        commomDialogMessage.setTitle("抽取佣金计算公式");
        commomDialogMessage.show();
        // The listener is set after show(); any close callback dismisses the dialog whatever the
        // confirm flag is.
        commomDialogMessage.setListener(new CommomDialogMessage.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                commomDialogMessage.dismiss();
            }
        });
    }
}
