/*
 * Binds paid delivery orders into cards showing the customer, address, amounts, order times, a
 * status label and a nested list of goods. A toggle on each card expands or folds that goods list.
 * The fold state lives in each order's packup field, so it survives recycling and rebinding. Every
 * tappable part of a card, including the card itself, reports to one callback with the tapped
 * view, the order and its position. setDatas replaces the list and remove shortens it, and each
 * refreshes every row.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.utils.TimeUtils;

import java.util.List;

public class SendOrderAdapter extends RecyclerView.Adapter<SendOrderAdapter.ViewHolder> {

    /**
     * Null until the constructor sets it; every method that reads it assumes a non-null list.
     */
    public List<OrderList> datas = null;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private Context context;
    /**
     * Shared by all rows and overwritten on each bind, because every bind creates a fresh manager
     * for that row's nested list.
     */
    LinearLayoutManager layoutManager;

    public SendOrderAdapter(Context context, List<OrderList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_oder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final OrderList item = datas.get(position);
        // Concatenating with an empty string turns the count into text, so a numeric value is not
        // taken by the setText overload that expects a resource id.
        viewHolder.mTv_tip.setText(""+item.getTodayCount());
        viewHolder.mTv_name.setText(item.getConsigneeName());
        viewHolder.mTv_order_acount.setText("(第"+item.getCount()+"次下单)");
        viewHolder.mTv_price.setText("¥"+item.getOrderAmount());
        viewHolder.mTv_loca.setText(item.getAddress());
        viewHolder.mTv_order_number.setText("订单号："+item.getOrderId());
        viewHolder.mTv_order_data.setText("下单时间："+ TimeUtils.stampToDate(item.getCreateTime()));
        viewHolder.mTv_order_end.setText("用时："+item.getUseTime());
        viewHolder.tv_order_name.setText("送货人："+item.getDeliveryName()+" ("+item.getDeliveryMobile()+")");
        // The minutes figure comes from TimeUtils.getShortTime applied to the payment time, not
        // the creation time shown above.
        viewHolder.mTv_order_time.setText("已下单：" + TimeUtils.getShortTime(item.getPaymentTime()) +"分钟");
        viewHolder.mRl_order_info.setVisibility(View.VISIBLE);
        viewHolder.mTv_ok_order.setText("确认送达");
        // The button bar is hidden first so that only the status-4 case below turns it back on;
        // otherwise a recycled row could keep the bar from an earlier order.
        viewHolder.ly_btn.setVisibility(View.GONE);

        final List<GoodsInfo> goodsInfos = item.getOrderDetailList();
        viewHolder.mTv_count_shop.setText("共"+goodsInfos.size()+"件商品，已支付");

        // Status 4 labels the order as in delivery and shows the button bar; status 5 labels it as
        // awaiting acceptance; any other status writes no label here.
        switch (item.getOrderStatus()){
            case 4:
                viewHolder.mTv_status.setText("送货中");
                viewHolder.ly_btn.setVisibility(View.VISIBLE);
                break;
            case 5:// 待验收
                viewHolder.mTv_status.setText("待验收");
                break;

        }
        // The toggle is shown only for more than three goods lines, which the folded list cuts.
        if (item.packup == 0) {
            viewHolder.mTv_packup.setVisibility(View.GONE);
        } else {
            viewHolder.mTv_packup.setVisibility(View.VISIBLE);
        }
        // This size check runs after the packup check above and sets visibility in both branches,
        // so it alone decides whether the toggle shows: for example, five goods lines show it and
        // three hide it.
        if (goodsInfos.isEmpty()) {
            viewHolder.mTv_packup.setVisibility(View.GONE);
        } else {
            if (goodsInfos.size() > 3) {
                viewHolder.mTv_packup.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTv_packup.setVisibility(View.GONE);
            }
        }

        // The label tracks the fold state: 展开 while folded (packup 0), 收起 while expanded.
        if (item.packup == 0) {
            viewHolder.mTv_packup.setText("展开");
        } else {
            viewHolder.mTv_packup.setText("收起");
        }


        layoutManager = new LinearLayoutManager(context);
        viewHolder.mRecyclerview.setLayoutManager(layoutManager);
        // A new child adapter is built on every bind with this order's goods and its current fold
        // state; the toggle below updates this same instance.
        final OrderChildAdapter orderChildAdapter = new OrderChildAdapter(goodsInfos,item.packup);
        viewHolder.mRecyclerview.setAdapter(orderChildAdapter);


        // Sums quantities across goods lines. For example, lines of 2 and 3 give 快店商品（5）, and an
        // empty list 快店商品（0）.
        if(goodsInfos!=null){
            if(!goodsInfos.isEmpty()) {
                int count = 0;
                for(GoodsInfo info:goodsInfos){
                    count += info.getGoodsQuantity();
                }
                viewHolder.tv_product_count.setText("快店商品（"+count+"）");
            } else {
                viewHolder.tv_product_count.setText("快店商品（0）");
            }
        }
        viewHolder.tv_price2.setText("¥"+item.getPayAmount());


        // Flips packup on the order itself, relabels the toggle and pushes the new state into the
        // child adapter, then redraws only the nested list; the outer row is not rebound.
        viewHolder.mTv_packup.setOnClickListener(v -> {
            if (item.packup == 0) {
                item.packup = 1;
                viewHolder.mTv_packup.setText("收起");
                orderChildAdapter.setPackup(item.packup);
                orderChildAdapter.notifyDataSetChanged();
            } else {
                item.packup = 0;
                viewHolder.mTv_packup.setText("展开");
                orderChildAdapter.setPackup(item.packup);
                orderChildAdapter.notifyDataSetChanged();
            }
        });

        // The card, the navigation icon, the phone icon, the confirm button, the cancel button and
        // the nested list all call the same callback, so the receiver tells the action apart by
        // the view it gets.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });

        viewHolder.mIv_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });

        viewHolder.mIv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });

        viewHolder.mTv_ok_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });

        viewHolder.mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });

        viewHolder.mRecyclerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<OrderList> getDatas() {
        return datas;
    }

    public void setDatas(List<OrderList> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so an out-of-range position throws; the full refresh then rebinds all
     * rows, which also renews the positions captured by their click listeners.
     */
    public void remove(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    public interface ItemClickCallBack {
        /**
         * The view is the exact control that was tapped, or the card's root view for a tap on the
         * card itself.
         */
        void onItemClick(View view, OrderList orderList, int position);
    }

    /**
     * Static, so holders keep no reference to the adapter; every view is looked up once when the
     * holder is made and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIv_tel;
        public ImageView mIv_nav;
        public TextView mTv_tip;
        public TextView mTv_order_time;
        public TextView mTv_status;
        public TextView mTv_ok;
        public TextView mTv_name;
        public TextView mTv_order_acount;
        public TextView mTv_price;
        public TextView mTv_loca;
        public RecyclerView mRecyclerview;
        public TextView mTv_packup;
        public TextView mTv_count_shop;
        public TextView mTv_cancel;
        public TextView mTv_ok_order;
        public RelativeLayout mRl_order_info;
        public TextView mTv_order_number;
        public TextView mTv_order_data;
        public TextView mTv_order_end;
        public TextView mTv_print;
        public TextView tv_order_name;
        public TextView tv_product_count;
        public TextView tv_detail;
        public TextView tv_price2;
        public LinearLayout ly_btn;

        public ViewHolder(View view) {
            super(view);
            mTv_tip = (TextView) view.findViewById(R.id.tv_tip);
            mTv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
            mTv_status = (TextView) view.findViewById(R.id.tv_status);
            mTv_ok = (TextView) view.findViewById(R.id.tv_ok);
            mTv_name = (TextView) view.findViewById(R.id.tv_name);
            mTv_order_acount = (TextView) view.findViewById(R.id.tv_order_acount);
            mIv_nav = (ImageView) view.findViewById(R.id.iv_nav);
            mIv_tel = (ImageView) view.findViewById(R.id.iv_tel);
            mTv_loca = (TextView) view.findViewById(R.id.tv_loca);
            mRecyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
            mTv_packup = (TextView) view.findViewById(R.id.tv_packup);
            mTv_count_shop = (TextView) view.findViewById(R.id.tv_count_shop);
            mTv_price = (TextView) view.findViewById(R.id.tv_price);
            mTv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            mTv_ok_order = (TextView) view.findViewById(R.id.tv_ok_order);
            mRl_order_info = (RelativeLayout) view.findViewById(R.id.rl_order_info);
            mTv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            mTv_order_data = (TextView) view.findViewById(R.id.tv_order_data);
            mTv_order_end = (TextView) view.findViewById(R.id.tv_order_end);
            mTv_print = (TextView) view.findViewById(R.id.tv_print);

            tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            tv_product_count = (TextView) view.findViewById(R.id.tv_product_count);
            tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
            ly_btn = (LinearLayout) view.findViewById(R.id.ly_btn);
        }
    }
}
