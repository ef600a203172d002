/*
 * Lists the goods lines of one order as name-times-quantity rows inside an order card. The row
 * count depends on the packup value given to the constructor or to setPackup. setPackup only
 * stores the value, so the caller must notify the adapter afterwards for the list to grow or
 * shrink, as the order card's fold toggle does. A row tap reports its position to an optional
 * ItemClickCallBack.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;

import java.util.List;

/**
 * Goods lines of one order. When packup is 1 it shows every line, and otherwise it shows at most
 * the first three, as the order rows show their fold toggle for more than three.
 */
public class OrderChildAdapter extends RecyclerView.Adapter<OrderChildAdapter.ViewHolder> {

    public List<GoodsInfo> datas = null;
    private ItemClickCallBack clickCallBack;
    /**
     * Any value other than 1, including this default of 0, counts as folded.
     */
    private int packup = 0;
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack{
        void onItemClick(int pos);
    }

    public OrderChildAdapter(List<GoodsInfo> datas, int packup) {
        this.datas = datas;
        this.packup = packup;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodsInfo item  = datas.get(position);
        // For example, goods named Tea with quantity 2 show as Tea x 2.
        holder.mTextView.setText(item.getGoodsName()+" x "+item.getGoodsQuantity());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The default implementation ignores payloads and rebinds the row through the two-argument
        // onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0. With five goods, packup 1 gives 5 and packup 0 gives 3.
        // With two goods, either value gives 2.
        if(datas != null && !datas.isEmpty()){
            if(packup == 1){
                return datas.size();
            }else {
                // collapsed: show only the first three items
                if(datas.size() > 3){
                    return 3;
                }else {
                    return datas.size();
                }
            }
        }else {
            return 0;
        }

    }

    public List<GoodsInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsInfo> datas) {
        this.datas = datas;
        // Notifies by itself, unlike setPackup, because a new list can change both the rows and
        // their count.
        notifyDataSetChanged();
    }

    public int getPackup() {
        return packup;
    }

    public void setPackup(int packup) {
        // Stores the value without notifying, so the visible row count changes only after
        // notifyDataSetChanged is called.
        this.packup = packup;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
