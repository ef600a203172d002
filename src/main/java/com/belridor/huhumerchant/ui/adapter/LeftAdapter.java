/*
 * Lists product categories and tracks one selected index. Binding marks the row whose position
 * equals selectPosition as selected. A click moves the index, redraws all rows, then reports the
 * position and category to the callback. setDatas swaps the list and resets the index to 0. The
 * list must not be null, since getItemCount reads its size directly.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;

import java.util.List;

/**
 * 商品库左侧分类列表；the clicked row is highlighted.
 */
public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.ViewHolder> {

    public List<ProductCategory> datas = null;
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int selectPosition;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public LeftAdapter(List<ProductCategory> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_product_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductCategory category = datas.get(position);
        holder.tv_name.setText(category.getCategoryName());
        // Set on every bind, to true or false, so a recycled holder never keeps an old highlight.
        holder.tv_name.setSelected(position == selectPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                // A full refresh is needed because the previously selected row must be rebound
                // too, which clears its highlight.
                notifyDataSetChanged();
                // Clicks made before a callback is set still move the highlight but report
                // nothing.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position, category);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A new list starts with its first category selected, which is the one loaded first.
     */
    public void setDatas(List<ProductCategory> datas) {
        this.datas = datas;
        selectPosition = 0;
        notifyDataSetChanged();
    }

    public interface ItemClickCallBack {
        void onItemClick(int position, ProductCategory category);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
