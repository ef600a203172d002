/*
 * Shows a list of GoodsInfo products for the promotion screen. Each row holds a name, the original
 * and promotional prices, a logo, a listing label, a pin label, a promotion flag and an optional
 * selection box. The caller owns the list, and the adapter edits its items in place. A tap on the
 * selection box flips the item's checkbox flag, and setCheckbox and setIsTop write into the list
 * before they ask RecyclerView to redraw that one row. Taps on the pin label go out through
 * ItemClickCallBack, and setShowCheckBox shows or hides the selection box on every row at once.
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

public class ProductPreferentialAdapter extends RecyclerView.Adapter<ProductPreferentialAdapter.ViewHolder> {

    /**
     * Shared with the caller: getDatas returns this same list and setDatas replaces it, so a
     * change made on either side appears after the next notify call. It must not be null, because
     * getItemCount calls size on it.
     */
    public List<GoodsInfo> datas = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any holder it creates is
     * bound, and then used by bind to load logos.
     */
    private Context context;
    private ItemClickCallBack clickCallBack;
    /**
     * Off by default. When true, every row shows the selection box, whatever each item's own
     * checkbox flag says.
     */
    private boolean isShowCheckBox = false;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public ProductPreferentialAdapter(List<GoodsInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ProductPreferentialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_preferential, parent, false);
        ProductPreferentialAdapter.ViewHolder viewHolder = new ProductPreferentialAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductPreferentialAdapter.ViewHolder holder, int position) {

        final int pos = position;
        final GoodsInfo item = datas.get(position);

        holder.tvName.setText(item.getGoodsName());
        // Each price is appended to its prefix as it is, with no number formatting. For example, a
        // promotion price of 12.5 shows as the currency sign followed by 12.5.
        holder.tvPrice.setText("原价:\uffe5" + item.getPrice());
        holder.tvPricePrefe.setText("\uffe5" + item.getPromotionPrice());

        ImageLoaderUtils.display(context, holder.ivLogo, item.getLogoUrl());

        // 0：下架，1：上架
        if (item.getIsSale() == 1) {
            // An isSale of 1 hides the tv_open_shelve label. A value of 0, or any other value,
            // shows it.
            holder.mTv_open_shelve.setVisibility(View.GONE);
        } else {
            holder.mTv_open_shelve.setVisibility(View.VISIBLE);
        }

        if (item.getIsTop() == 1) {
            holder.tvTop.setText("已置顶");
        } else {
            holder.tvTop.setText("置顶");
        }

        // promotionType 促销類型 0：無促銷，1：每日新優惠 2：当日大优惠
        if (item.getPromotionType() == 1) {
            // Type 1 shows the new flag image and type 2 the tejia image. Any other type,
            // including 0, hides the flag view, so a recycled row does not keep an icon from an
            // earlier item.
            holder.ivFlag.setVisibility(View.VISIBLE);
            holder.ivFlag.setImageResource(R.mipmap.ic_flag_new);
        } else if (item.getPromotionType() == 2) {
            holder.ivFlag.setVisibility(View.VISIBLE);
            holder.ivFlag.setImageResource(R.mipmap.ic_flag_tejia);
        } else {
            holder.ivFlag.setVisibility(View.GONE);
        }

        // The item's checkbox flag is the source of truth, and the view's selected state is only
        // copied from it on each bind.
        if (item.isCheckbox()) {
            holder.mCb.setSelected(true);
        } else {
            holder.mCb.setSelected(false);
        }

        if (isShowCheckBox) {
            holder.mCb.setVisibility(View.VISIBLE);
        } else {
            holder.mCb.setVisibility(View.GONE);
        }

        holder.mCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state that bind copied from the item decides the new value, so each
                // tap flips the flag. notifyItemChanged then rebinds the row so the box shows the
                // new state.
                if (v.isSelected()) {
                    item.setCheckbox(false);
                } else {
                    item.setCheckbox(true);
                }

                notifyItemChanged(pos);
            }
        });

        holder.tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change isTop here. A new value is written and the row
                // redrawn through setIsTop.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(item, pos);
                }
            }
        });


    }

    @Override
    public void onBindViewHolder(ProductPreferentialAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView's default ignores the payloads and calls the two-argument onBindViewHolder,
        // so a partial update still rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView mCb;
        private ImageView ivLogo;
        private ImageView ivFlag;
        private TextView tvName;
        private TextView tvPrice; //原价
        private TextView tvGuide;
        private TextView tvPricePrefe; //优惠价
        private TextView tvTop;
        public TextView mTv_open_shelve;

        public ViewHolder(View view) {
            super(view);

            mCb = (ImageView) view.findViewById(R.id.cb);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            ivFlag = (ImageView) view.findViewById(R.id.iv_flag);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvGuide = (TextView) view.findViewById(R.id.tv_guide);
            tvPricePrefe = (TextView) view.findViewById(R.id.tv_price_prefe);
            tvTop = (TextView) view.findViewById(R.id.tv_top);
            mTv_open_shelve = (TextView) view.findViewById(R.id.tv_open_shelve);

        }
    }

    public List<GoodsInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Only ever sets the flag to true. Clearing it happens through a tap on the box. A position
     * outside the list throws from List.get.
     */
    public void setCheckbox(int position) {
        datas.get(position).setCheckbox(true);
        notifyItemChanged(position);
    }

    /**
     * Writes isTop into the shared item and redraws only that row, so the pin label picks up the
     * new text on rebind.
     */
    public void setIsTop(int isTop, int position) {
        datas.get(position).setIsTop(isTop);
        notifyItemChanged(position);
    }

    public interface ItemClickCallBack {
        void onItemClick(GoodsInfo goods, int position);
    }
}
