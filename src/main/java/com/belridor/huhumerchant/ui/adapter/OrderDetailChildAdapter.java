/*
 * Shows the goods of one order as read-only rows with name, quantity and paid amount. Row taps go
 * by position to an optional callback. The adapter keeps the list reference the caller supplies:
 * setDatas swaps that reference and rebinds every row, and getDatas hands back the same list.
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

public class OrderDetailChildAdapter extends RecyclerView.Adapter<OrderDetailChildAdapter.ViewHolder> {
    /**
     * Public and shared with the caller; it must be non-null before the RecyclerView asks for
     * getItemCount, since size() is called on it directly.
     */
    public List<GoodsInfo> datas = null;

    private ItemClickCallBack clickCallBack;

    public interface ItemClickCallBack {
        void onItemClick(int position);
    }

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public OrderDetailChildAdapter(List<GoodsInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_child_detail, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is captured at bind time, so the listener below reports the index the row
        // had when it was last bound.
        final GoodsInfo info = datas.get(position);
        holder.tv_name.setText(info.getGoodsName());
        // A quantity of 3 renders as " x 3"; the amount below is prefixed the same way, so 12.5
        // becomes "¥12.5".
        holder.tv_number.setText(" x " + info.getGoodsQuantity());
        holder.tv_price.setText("¥" + info.getPayAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setClickCallBack has been called with a non-null
                // callback.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to RecyclerView, which ignores the payloads and calls the two-argument bind,
        // so every partial update redraws the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<GoodsInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three text views once per inflated row, so binding only sets text and never
     * searches the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_number;
        public TextView tv_price;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_number = view.findViewById(R.id.tv_number);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }
}
