/*
 * Lists goods that can be put on special offer, each row with logo, name, price, stock and state
 * markers. Row taps go to an optional callback with the item and its position. Two flags on each
 * item shape the row: isSale hides or shows the shelve notice, and isPromotion switches between
 * the add label and the right icon. After handling a tap, the caller can call setIsPromotion to
 * flag that one row, which turns it to the add label without a full refresh. The list reference is
 * shared with the caller through getDatas and setDatas.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入特价
 */
public class ProductAddPreferentialAdapter extends RecyclerView.Adapter<ProductAddPreferentialAdapter.ViewHolder> {
    /**
     * The constructor replaces this initial empty list, so the caller must pass a non-null list or
     * getItemCount cannot read a size.
     */
    private List<GoodsInfo> datas = new ArrayList<>();
    private Context context;

    private ItemClickCallBack clickCallBack;

    public interface ItemClickCallBack {
        void onItemClick(GoodsInfo info, int position);
    }

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public ProductAddPreferentialAdapter(List<GoodsInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent at creation and reused during binding for image
        // loading. RecyclerView always creates a holder before binding it, so the field is set by
        // then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_add_preferential, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodsInfo item = datas.get(position);
        holder.mTv_name.setText(item.getGoodsName());
        // Appending an empty string turns the price into a String for setText, whatever numeric
        // type getPrice returns.
        holder.mTv_price.setText(item.getPrice() + "");
        holder.mTv_number.setText("库存：" + item.getInventoryAmount());
        ImageLoaderUtils.display(context, holder.mIv_logo, item.getLogoUrl());

        // Only isSale 1 hides the shelve notice; 0 or any other value shows it. Both branches set
        // visibility, so a recycled row never keeps the previous item's state.
        if (item.getIsSale() == 1) {
            holder.mTv_open_shelve.setVisibility(View.GONE);
        } else {
            holder.mTv_open_shelve.setVisibility(View.VISIBLE);
        }

        // Values 1 and 2 both show the add label and hide the right icon; any other value, for
        // example 0, hides the label and shows the icon.
        if (item.getIsPromotion() == 1) {
            holder.mTv_add.setVisibility(View.VISIBLE);
            holder.mIv_right_icon.setVisibility(View.GONE);
        } else if (item.getIsPromotion() == 2) {
            holder.mTv_add.setVisibility(View.VISIBLE);
            holder.mIv_right_icon.setVisibility(View.GONE);
        } else {
            holder.mTv_add.setVisibility(View.GONE);
            holder.mIv_right_icon.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    // Passes the bound item along with its position, so the caller need not look
                    // it up in the list again.
                    clickCallBack.onItemClick(item, position);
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

    public List<GoodsInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 加入特价标识
     *
     * @param position
     */
    public void setIsPromotion(int position){
        // Sets isPromotion to 1 on the item at position and rebinds only that row, which then shows
        // the add label. The position must lie in 0..size-1, or List.get throws.
        datas.get(position).setIsPromotion(1);
        notifyItemChanged(position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIv_logo, mIv_right_icon;
        public TextView mTv_name, mTv_price, mTv_number, mTv_add, mTv_open_shelve;

        public ViewHolder(View view) {
            super(view);
            mIv_logo = view.findViewById(R.id.iv_logo);
            mTv_name = view.findViewById(R.id.tv_name);
            mTv_price = view.findViewById(R.id.tv_price);
            mTv_number = view.findViewById(R.id.tv_number);
            mTv_add = view.findViewById(R.id.tv_add);
            mIv_right_icon = view.findViewById(R.id.iv_right_icon);
            mTv_open_shelve = view.findViewById(R.id.tv_open_shelve);
        }
    }
}
