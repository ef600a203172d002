/*
 * Lists merchant categories as rows with a name, a description and a check box, and reports the
 * position of a tapped row to an optional callback. Each bind resets the row to unselected and
 * unchecked. A tap on either the row or its check box marks that row's name as selected before the
 * callback runs. setDatas replaces the list and redraws every row.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.MerchantCategory;

import java.util.List;

public class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.ViewHolder> {

    /**
     * Starts as null; the constructor or setDatas must supply a non-null list, since getItemCount
     * calls size() on it.
     */
    public List<MerchantCategory.Category> datas = null;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public ShopTypeAdapter(List<MerchantCategory.Category> datas) {

        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        MerchantCategory.Category category = datas.get(position);

        viewHolder.tv_name.setText(category.getCategoryName());
        viewHolder.tv_content.setText(category.getCategoryDesc());
        viewHolder.tv_name.setSelected(false);
        // The check box is reset on each bind, and this adapter never sets it checked, so any
        // checked state comes from the box's own toggle on a tap.
        viewHolder.checkBox.setChecked(false);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is only ever set here; binding clears it, so a reused holder does not
                // keep another row's state.
                viewHolder.tv_name.setSelected(true);
                if (clickCallBack != null) {
                    // Rows selected earlier are not cleared here; only a rebind resets them.
                    clickCallBack.onItemClick(position);
                }
            }
        });

        // Tapping the box toggles it as a check box normally does and also marks the name as
        // selected, matching a tap on the row; the callback gets the same position either way.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv_name.setSelected(true);
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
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

    public List<MerchantCategory.Category> getDatas() {
        return datas;
    }

    public void setDatas(List<MerchantCategory.Category> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_content;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            checkBox = (CheckBox) view.findViewById(R.id.cb);
        }
    }
}
