/*
 * Shows incoming orders as cards, each with customer and price details, a status label and a
 * nested list of goods lines handled by OrderChildAdapter. The class is generic, but binding casts
 * every element to OrderList, so the list must hold OrderList items. Each card keeps a fold flag
 * in the OrderList's packup field. The fold toggle flips that flag and pushes it into the card's
 * child adapter, so the folded or unfolded state survives a rebind. Taps on the card, the
 * navigation and phone icons, and the confirm and cancel views all go to one ItemClickCallBack,
 * which receives the tapped View. The context given to the constructor is used for the nested
 * layout managers and the toggle icons.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.utils.TimeUtils;

import java.util.List;

public class NewOrderAdapter<T> extends RecyclerView.Adapter<NewOrderAdapter.ViewHolder> {

    public List<T> datas = null;
    private ItemClickCallBack clickCallBack;
    private Context context;
    /**
     * Replaced by a new LinearLayoutManager on every bind. Each nested RecyclerView needs its own
     * manager, so this field holds only the most recently created one.
     */
    LinearLayoutManager layoutManager;
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack{
        void onItemClick(View view, OrderList order, int pos);
    }

    public NewOrderAdapter(Context context,List<T> datas) {
        this.datas = datas;
        this.context = context;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public void addDatas(List<T> newDatas) {
        // Appends to the same list object that was passed in, so that list must allow additions.
        // It then redraws all cards rather than only the new ones.
        datas.addAll(newDatas);
        this.notifyDataSetChanged();
    }

    public void remove(int index){
        // index must be valid for datas. The removal shifts later orders up by one, and the full
        // redraw rebinds their listeners with the new positions.
        datas.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_oder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Throws ClassCastException if an element is not an OrderList.
        final OrderList item = (OrderList) datas.get(position);
        viewHolder.mTv_tip.setText(""+item.getTodayCount());
        viewHolder.mTv_name.setText(item.getConsigneeName());
        // Wraps the customer's order count in the label. For example, a count of 3 gives 第3次下单 in
        // parentheses.
        viewHolder.mTv_order_acount.setText("(第"+item.getCount()+"次下单)");
        viewHolder.mTv_price.setText("¥"+item.getOrderAmount());
        viewHolder.mTv_loca.setText(item.getAddress());
        // The value that TimeUtils.getShortTime returns for the creation time is placed between
        // the ordered-at prefix and a minutes suffix.
        viewHolder.mTv_order_time.setText("已下单："+TimeUtils.getShortTime(item.getCreateTime())+"分钟");
        final List<GoodsInfo> goodsInfoList = item.getOrderDetailList();
        // Counts goods lines, not quantities. The goods list must be non-null at this point.
        viewHolder.mTv_count_shop.setText("共"+goodsInfoList.size()+"件商品，已支付");
        //1待支付，2待接单，3待配送，4待送达，5待签收，6交易完成,10：商户接收超时取消，7：超时取消，8：商户取消，9：用户取消
        switch (item.getOrderStatus()) {
            case 1 :
                viewHolder.mTv_status.setText("待支付");
                break;
            case 2 :
                viewHolder.mTv_status.setText("等待接单");
                break;
            case 3 :
                viewHolder.mTv_status.setText("待配送");
                break;
            case 4 :
                viewHolder.mTv_status.setText("待送达");
                break;
            case 5 :
                viewHolder.mTv_status.setText("待签收");
                break;
            case 6 :
                viewHolder.mTv_status.setText("完成");
                break;
        }
        if(item.packup == 0){
            viewHolder.mTv_packup.setVisibility(View.GONE);
        }else {
            viewHolder.mTv_packup.setVisibility(View.VISIBLE);
        }

        // Only more than three goods lines, which the folded list cuts, show mTv_packup.
        if(goodsInfoList.isEmpty()){
            viewHolder.mTv_packup.setVisibility(View.GONE);
        }else if(goodsInfoList.size() > 3){
            viewHolder.mTv_packup.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mTv_packup.setVisibility(View.GONE);
        }

        // With packup 0 the toggle reads 展开 (expand), otherwise 收起 (collapse), matching what the
        // next tap will do.
        if(item.packup == 0){
            viewHolder.mTv_packup.setText("展开");
        }else {
            viewHolder.mTv_packup.setText("收起");
        }
        // Each bind builds a new layout manager and a new OrderChildAdapter for this card's goods.
        // The adapter is seeded with the current packup, so a recycled card shows the right number
        // of lines.
        layoutManager = new LinearLayoutManager(context);
        viewHolder.mRecyclerview.setLayoutManager(layoutManager);
        final OrderChildAdapter orderChildAdapter = new OrderChildAdapter(goodsInfoList,item.packup);
        viewHolder.mRecyclerview.setAdapter(orderChildAdapter);
        // Sums quantities, not lines. For example, two goods with quantities 2 and 3 show 5 here,
        // while mTv_count_shop shows 2. An empty list shows 0.
        int sum = 0;
        if(goodsInfoList != null && !goodsInfoList.isEmpty()){
            for(GoodsInfo info:goodsInfoList){
                sum+=info.getGoodsQuantity();
            }
        }
        viewHolder.tv_product_count.setText("快店商品（"+sum+"）");
        viewHolder.tv_price2.setText("¥"+item.getPayAmount());
        viewHolder.mTv_packup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips packup on the OrderList itself, then swaps the label and the up or down
                // arrow icon. It hands the new value to the child adapter and notifies it so the
                // adapter recounts its rows. For example, with five goods the nested list goes
                // from three rows to five and back.
                if(item.packup == 0){
                    item.packup = 1;
                    viewHolder.mTv_packup.setText("收起");
                    setBackResouce(viewHolder.mTv_packup,R.mipmap.ic_order_up);
                    orderChildAdapter.setPackup(item.packup);
                    orderChildAdapter.notifyDataSetChanged();
                }else {
                    item.packup = 0;
                    viewHolder.mTv_packup.setText("展开");
                    setBackResouce(viewHolder.mTv_packup,R.mipmap.ic_order_down);
                    orderChildAdapter.setPackup(item.packup);
                    orderChildAdapter.notifyDataSetChanged();
                }
            }
        });

        // All five listeners pass the same item and position. Only the View argument differs, so
        // the callback must check the View to choose an action.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(v,item,position);
                }
            }
        });

        viewHolder.mIv_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(v,item,position);
                }
            }
        });

        viewHolder.mIv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(v,item,position);
                }
            }
        });

        viewHolder.mTv_ok_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(v,item,position);
                }
            }
        });

        viewHolder.mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(v,item,position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The default implementation ignores payloads and rebinds the whole card through the
        // two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null before the list is laid out.
        return datas.size();
    }

    public void setBackResouce(TextView view,int resId){
        // setCompoundDrawables uses the bounds a drawable already has, so the bounds are first set
        // to its minimum width and height. The icon goes in the right slot, and the other three
        // slots are cleared.
        Drawable drawable=context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Looks up every view of an order card once, when the holder is created, so binding only has
     * to set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTv_print;
        public TextView mTv_order_end;
        public TextView mTv_order_data;
        public TextView mTv_order_number;
        public RelativeLayout mRl_order_info;
        public TextView mTv_ok_order;
        public TextView mTv_cancel;
        public TextView mTv_price;
        public TextView mTv_count_shop;
        public TextView mTv_packup;
        public RecyclerView mRecyclerview;
        public TextView mTv_loca;
        public ImageView mIv_tel;
        public ImageView mIv_nav;
        public TextView mTv_order_acount;
        public TextView mTv_name;
        public TextView mTv_ok;
        public TextView mTv_status;
        public TextView mTv_order_time;
        public TextView mTv_tip;
        public TextView tv_product_count;
        public TextView tv_detail;
        public TextView tv_price2;
        public ViewHolder(View view) {
            super(view);
            mTv_tip = (TextView) view.findViewById(R.id.tv_tip);
            mTv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
            mTv_status = (TextView) view.findViewById(R.id.tv_status);
            mTv_ok = (TextView) view.findViewById(R.id.tv_ok);
            mTv_name = (TextView) view.findViewById(R.id.tv_name);
            mTv_order_acount = (TextView) view.findViewById(R.id.tv_order_acount);
            mIv_nav = (ImageView) view.findViewById(R.id.iv_nav);
            mIv_tel = (ImageView)view.findViewById(R.id.iv_tel);
            mTv_loca = (TextView)view.findViewById(R.id.tv_loca);
            mRecyclerview = (RecyclerView)view.findViewById(R.id.recyclerview);
            mTv_packup = (TextView) view.findViewById(R.id.tv_packup);
            mTv_count_shop = (TextView) view.findViewById(R.id.tv_count_shop);
            mTv_price = (TextView)view.findViewById(R.id.tv_price);
            mTv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            mTv_ok_order = (TextView)view.findViewById(R.id.tv_ok_order);
            mRl_order_info = (RelativeLayout)view.findViewById(R.id.rl_order_info);
            mTv_order_number = (TextView)view.findViewById(R.id.tv_order_number);
            mTv_order_data = (TextView)view.findViewById(R.id.tv_order_data);
            mTv_order_end = (TextView)view.findViewById(R.id.tv_order_end);
            mTv_print = (TextView)view.findViewById(R.id.tv_print);
            tv_product_count = (TextView)view.findViewById(R.id.tv_product_count);
            tv_detail = (TextView)view.findViewById(R.id.tv_detail);
            tv_price2 = (TextView)view.findViewById(R.id.tv_price2);
        }
    }

}
