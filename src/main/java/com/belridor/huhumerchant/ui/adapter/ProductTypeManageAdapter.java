/*
 * Lists ProductCategory entries for category management and switches every row between a normal
 * mode and an edit mode through setShow. In normal mode a row shows iv_logo and iv_move; in edit
 * mode it shows ly_more instead. Three separate callbacks carry taps out. A row tap reports only
 * the position, tv_change reports the category and position, and iv_logo sends them to the delete
 * callback. The adapter never edits the list itself; the caller swaps it with setDatas, which
 * redraws every row.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;

import java.util.List;

public class ProductTypeManageAdapter extends RecyclerView.Adapter<ProductTypeManageAdapter.ViewHolder> {

    /**
     * Starts null and is set by the constructor or by setDatas. Bind and getItemCount both
     * dereference it, so a null list fails as soon as RecyclerView asks for the count.
     */
    public List<ProductCategory> datas = null;
    private Context context;
    private ItemClickCallBack clickCallBack;
    /**
     * Public and read on every bind. Writing it directly skips the full refresh that setShow
     * issues, so rows already on screen keep their old mode until they are rebound.
     */
    public boolean isShow = false;
    private ItemClickChangeCallBack clickChangeCallBack;
    private ItemClickDelCallBack clickDelCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setClickChangeCallBack(ItemClickChangeCallBack clickChangeCallBack) {
        this.clickChangeCallBack = clickChangeCallBack;
    }

    public void setClickDelCallBack(ItemClickDelCallBack clickDelCallBack) {
        this.clickDelCallBack = clickDelCallBack;
    }

    public ProductTypeManageAdapter(List<ProductCategory> datas) {
        this.datas = datas;
    }

    @Override
    public ProductTypeManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_managetype, parent, false);
        ProductTypeManageAdapter.ViewHolder viewHolder = new ProductTypeManageAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductTypeManageAdapter.ViewHolder holder, int position) {
        final int pos = position;
        final ProductCategory item = datas.get(position);

        holder.mTextView.setText(item.getCategoryName());

        // Edit mode (isShow true) hides iv_logo and iv_move and shows ly_more. Both branches set
        // all three views because a holder can be recycled across modes.
        if (isShow) {
            holder.iv_logo.setVisibility(View.GONE);
            holder.iv_move.setVisibility(View.GONE);
            holder.ly_more.setVisibility(View.VISIBLE);
        } else {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_move.setVisibility(View.VISIBLE);
            holder.ly_more.setVisibility(View.GONE);
        }

        // Each listener is attached again on every bind, replacing the one from the holder's
        // previous item, and does nothing while its callback is unset.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(pos);
                }
            }
        });

        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickChangeCallBack != null) {
                    clickChangeCallBack.onItemClick(item, pos);
                }
            }
        });

        // Tapping iv_logo goes to the delete callback, so that callback can fire only while
        // iv_logo is visible, which means outside edit mode.
        holder.iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickDelCallBack != null) {
                    clickDelCallBack.onItemClick(item, pos);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(ProductTypeManageAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The default ignores payloads and calls the two-argument bind, so the mode and listeners
        // are set up again in full.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_logo;
        public ImageView iv_move;
        public TextView mTextView;
        public TextView tv_number;
        public TextView tv_change;
        public LinearLayout ly_more;

        public ViewHolder(View view) {
            super(view);

            iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
            iv_move = (ImageView) view.findViewById(R.id.iv_move);
            mTextView = (TextView) view.findViewById(R.id.tv_name);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_change = (TextView) view.findViewById(R.id.tv_change);
            ly_more = (LinearLayout) view.findViewById(R.id.ly_more);

        }
    }

    public List<ProductCategory> getDatas() {
        return datas;
    }

    public void setDatas(List<ProductCategory> datas) {
        this.datas = datas;

        notifyDataSetChanged();
    }

    public void setShow(boolean isShow) {
        // Redraws every row so each one picks up the new mode at once.
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public interface ItemClickCallBack {
        /**
         * Carries only the position, so the receiver looks up the category itself, for example
         * through getDatas.
         */
        void onItemClick(int position);
    }

    public interface ItemClickChangeCallBack {
        void onItemClick(ProductCategory category, int position);
    }

    public interface ItemClickDelCallBack {
        /**
         * Same signature as ItemClickChangeCallBack. Only the view it is wired to, iv_logo, tells
         * the two apart.
         */
        void onItemClick(ProductCategory category, int position);
    }
}
