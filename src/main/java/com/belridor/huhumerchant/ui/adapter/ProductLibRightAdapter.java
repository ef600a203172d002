/*
 * Shows a product library list in which each row offers either a join button or, in selection
 * mode, a check marker. The flag isShowCheckBox sets the mode for all rows at once. When it is on,
 * tapping a row toggles that product's checkbox field and rebinds the row, and the join button is
 * hidden. When it is off, row taps do nothing and only the join button reports to the callback
 * with the position and product. Join and selection state live on the Product objects themselves,
 * so setAddJoin, setCheckbox and setCheckboxAll change the shared list in place and then ask
 * RecyclerView to rebind.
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
import com.belridor.huhumerchant.model.entity.Product;

import java.util.List;

/**
 * 商品库
 */
public class ProductLibRightAdapter extends RecyclerView.Adapter<ProductLibRightAdapter.ViewHolder> {
    /**
     * Shared with the caller by reference; addDatas and the setters change the same list and its
     * items, so the caller sees every change.
     */
    public List<Product> datas = null;
    private boolean isShowCheckBox = false;
    private boolean isClick = false;
    private ItemClickCallBack clickCallBack;

    public interface ItemClickCallBack {
        void onItemClick(int position,Product product);
    }

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Read only by image loading during binding; the one-argument constructor leaves it unset.
     */
    public Context context;

    public ProductLibRightAdapter(Context context, List<Product> datas) {
        this.context = context;
        this.datas = datas;
    }

    public ProductLibRightAdapter(List<Product> datas) {
        this.datas = datas;
    }

    public List<Product> getDatas() {
        return datas;
    }

    public void setDatas(List<Product> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Marks the product as joined, which redraws its button in the selected joined state. The
     * position must lie in 0..size-1.
     */
    public void setAddJoin(int position){
        datas.get(position).setIsJoin(1);
        notifyItemChanged(position);
    }

    /**
     * Appends to the current list, which must therefore be non-null and modifiable. Every row is
     * then rebound, since the inserted range is not reported separately.
     */
    public void addDatas(List<Product> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only sets the mark. A single row is cleared by the row-tap toggle, or all rows at once by
     * setCheckboxAll(false).
     */
    public void setCheckbox(int position) {
        datas.get(position).setCheckbox(true);
        notifyItemChanged(position);
    }

    /**
     * Applies one value to every product and rebinds all rows; on an empty list only the refresh
     * happens.
     */
    public void setCheckboxAll(boolean isCheckbox) {
        if (isCheckbox) {
            for (Product product : datas) {
                product.setCheckbox(true);
            }
        } else {
            for (Product product : datas) {
                product.setCheckbox(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isShowCheckBox() {
        return isShowCheckBox;
    }

    /**
     * Switching modes rebinds every row, because onBindViewHolder decides the visibility of the
     * check marker and the join button.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_lib_right, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Product item = datas.get(position);
        holder.mTv_guige.setText(item.getSpec());
        holder.mTv_name.setText(item.getGoodsName());
        holder.mTv_price.setText("￥" + item.getPrice());
        ImageLoaderUtils.display(context, holder.mIv_logo, item.getLogoUrl());

        // Only isJoin 1 counts as joined; any other value shows the join text with the button
        // unselected.
        if (item.getIsJoin() == 1) {
            holder.mTv_ok.setText("  已加入  ");
            holder.mTv_ok.setSelected(true);
        } else {
            holder.mTv_ok.setText("加入货架");
            holder.mTv_ok.setSelected(false);
        }

        // The check marker is an ImageView, so its checked look comes from the selected state and
        // not from a checked property.
        if (item.isCheckbox()) {
            holder.mCb.setSelected(true);
        } else {
            holder.mCb.setSelected(false);
        }


        // Exactly one of the two controls is visible per row, chosen by the adapter-wide mode and
        // not by the item.
        if (isShowCheckBox) {
            holder.mCb.setVisibility(View.VISIBLE);
            holder.mTv_ok.setVisibility(View.GONE);
        } else {
            holder.mCb.setVisibility(View.GONE);
            holder.mTv_ok.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode, row taps are ignored; the join button has its own
                // listener below.
                if (!isShowCheckBox) return;
                if (item.isCheckbox()) {
                    item.setCheckbox(false);
                } else {
                    item.setCheckbox(true);
                }
                // Rebinding redraws the marker from the product's new value: for example, true
                // becomes false and the marker loses its selected state.
                notifyItemChanged(position);
            }
        });
        holder.mTv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack!=null){
                    clickCallBack.onItemClick(position,item);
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


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mCb, mIv_logo;
        public TextView mTv_name, mTv_guige, mTv_price, mTv_ok;

        public ViewHolder(View view) {
            super(view);
            mCb = view.findViewById(R.id.cb);
            mIv_logo = view.findViewById(R.id.iv_logo);
            mTv_name = view.findViewById(R.id.tv_name);
            mTv_guige = view.findViewById(R.id.tv_guige);
            mTv_price = view.findViewById(R.id.tv_price);
            mTv_ok = view.findViewById(R.id.tv_ok);
        }
    }
}
