/*
 * Shows a merchant's orders as rows with creation time, consignee name, address, paid amount and a
 * status label. The status label is picked from the integer order status of each OrderList item.
 * Tapping a row hands its position and OrderList to the registered ItemClickCallBack, if any. The
 * list comes from the constructor or is replaced by setDatas, which redraws every row.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.utils.TimeUtils;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    public List<OrderList> datas = null;
    private ItemClickCallBack clickCallBack;
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack{
        void onItemClick(int pos,OrderList order);
    }

    public MyOrderAdapter(List<OrderList> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrderList item  = datas.get(position);
        // The creation time is passed to TimeUtils.stampToDate, and the text it returns is shown
        // as it is.
        holder.tvTime.setText(TimeUtils.stampToDate(item.getCreateTime()));
        holder.mTextView.setText(item.getConsigneeName());
        holder.tvAddress.setText(item.getAddress());
        // Shows the pay amount, not the order amount, turned into text by concatenation with a
        // yuan sign in front.
        holder.tvPrice.setText("¥"+item.getPayAmount());
        // Codes 1 to 6 run through the normal stages from unpaid to signed for. Codes 7 to 10 are
        // cancellations by timeout, merchant, user and merchant acceptance timeout. Any other code
        // sets no text.
        switch (item.getOrderStatus()) {
            case 1 :
                holder.tvStatus.setText("未支付");
                break;
            case 2 :
                holder.tvStatus.setText("已支付");
                break;
            case 3 :
                holder.tvStatus.setText("已接单");
                break;
            case 4 :
                holder.tvStatus.setText("已配送");
                break;
            case 5 :
                holder.tvStatus.setText("已送达");
                break;
            case 6 :
                holder.tvStatus.setText("已签收");
                break;
            case 7 :
                holder.tvStatus.setText("超时取消");
                break;
            case 8 :
                holder.tvStatus.setText("商户取消");
                break;
            case 9 :
                holder.tvStatus.setText("用户取消");
                break;
            case 10 :
                holder.tvStatus.setText("商户接收超时取消");
                break;
            default:
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(position,item);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The default implementation ignores payloads and rebinds the whole row through the
        // two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null before the list is laid out.
        return datas.size();
    }

    public List<OrderList> getDatas() {
        return datas;
    }

    public void setDatas(List<OrderList> datas) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list appear
        // only after the next notify.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView tvTime;
        public TextView tvStatus;
        public TextView tvAddress;
        public TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvPrice = (TextView)view.findViewById(R.id.tv_price);
        }
    }
}
