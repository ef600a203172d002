/*
 * Each row shows a category name. Tapping the row or its checkbox runs the same listener, which
 * marks that row's name as selected and passes the position to the callback. The selected flag is
 * only ever set to true on the view and is not stored in the adapter. setDatas swaps the list and
 * redraws, and getItemCount reads datas directly, so the list must not be null.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;

import java.util.List;

/**
 * Lists the merchant's goods categories to pick one; a row or its checkbox reports the position.
 */
public class ShopTypeMerchantAdapter extends RecyclerView.Adapter<ShopTypeMerchantAdapter.ViewHolder> {

    public List<ProductCategory> datas = null;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public ShopTypeMerchantAdapter(List<ProductCategory> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(datas.get(position).getCategoryName());
        // One listener is shared by the row and the checkbox, so a tap on either reports the same
        // position and acts the same way.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only the text's selected state; the CheckBox toggles its own checked state
                // separately on its click.
                viewHolder.tv_name.setSelected(true);
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        };
        viewHolder.itemView.setOnClickListener(listener);
        viewHolder.checkBox.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Stores the given list reference as is and redraws every row.
     */
    public void setDatas(List<ProductCategory> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            checkBox = (CheckBox) view.findViewById(R.id.cb);
        }
    }
}
