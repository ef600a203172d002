/*
 * Shows category names as a single-choice list. A row tap runs setSelect, which clears every
 * ProductCategory flag, sets the tapped one and redraws all rows. Bind then copies each flag into
 * the name view's selected state. After that, the callback receives the tapped name and its
 * position.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;

import java.util.List;

public class ProductTypePopAdapter extends RecyclerView.Adapter<ProductTypePopAdapter.ViewHolder> {

    public List<ProductCategory> datas = null;
    private Context context;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public ProductTypePopAdapter(List<ProductCategory> datas) {
        this.datas = datas;
    }

    @Override
    public ProductTypePopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_product_type, parent, false);
        ProductTypePopAdapter.ViewHolder viewHolder = new ProductTypePopAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Clears all flags before setting the one at position, so exactly one item ends up selected.
     * For example, with three items and position 2, items 0 and 1 end false and item 2 ends true.
     * A position outside the list throws from get after the flags have already been cleared.
     */
    public void setSelect(int position) {
        for (ProductCategory category : datas) {
            category.setSelect(false);
        }

        datas.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProductTypePopAdapter.ViewHolder holder, int position) {
        final int pos = position;
        final ProductCategory item = datas.get(position);

        holder.mTextView.setText(item.getCategoryName());

        // Both branches set the state, so a recycled view never keeps the previous row's
        // selection.
        if (item.isSelect()) {
            holder.mTextView.setSelected(true);
        } else {
            holder.mTextView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection is updated before the callback runs, so the receiver already sees the
                // new flags in the list.
                setSelect(pos);

                if (clickCallBack != null) {
                    clickCallBack.onItemClick(item.getCategoryName(), pos);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(ProductTypePopAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The default ignores payloads and calls the two-argument bind, which reapplies the
        // selection state.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public ViewHolder(View view) {
            super(view);

            mTextView = (TextView) view.findViewById(R.id.tv_name);

        }
    }

    public interface ItemClickCallBack {
        void onItemClick(String name, int position);
    }
}
