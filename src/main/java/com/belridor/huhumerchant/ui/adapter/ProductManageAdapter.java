/*
 * Drives the product management list. Each row shows a product's stock, sales and price along with
 * its shelf, recommend and top states, and offers a button for each action plus a swipe-out menu.
 * Every tap goes to the same callback with the tapped view, the item and its position, so the
 * caller tells the actions apart by the view. The taps come from the row, the shelf button, the
 * recommend button, the top button and the swipe menu. When the caller has finished an action, it
 * reports the result through setIsSale, setIsTop, setIsRecommend or setDel, which update the
 * shared list and rebind.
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
import com.recycleview.swipemenu.SwipeItemLayout;

import java.util.List;

/**
 * 商品管理
 */
public class ProductManageAdapter extends RecyclerView.Adapter<ProductManageAdapter.ViewHolder> {
    /**
     * Shared with the caller by reference; the setters and setDel change this same list.
     */
    public List<GoodsInfo> datas = null;
    private Context context;
    /**
     * Two text colors resolved in onCreateViewHolder. colorDef is used when the item is on sale,
     * and colorSelect when it is not.
     */
    int colorDef, colorSelect;

    private ItemClickCallBack clickCallBack;

    public interface ItemClickCallBack {
        void onItemClick(View view, GoodsInfo info, int position);
    }

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public ProductManageAdapter(List<GoodsInfo> datas) {
        this.datas = datas;
    }

    public List<GoodsInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The colors and context are fetched here because the adapter receives no Context in its
        // constructor. A holder is always created before it is bound, so both are ready when
        // onBindViewHolder runs.
        colorSelect = context.getResources().getColor(R.color.ffb200);
        colorDef = context.getResources().getColor(R.color.color_333);
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final GoodsInfo item = datas.get(position);
        viewHolder.mTv_name.setText(item.getGoodsName());
        viewHolder.mTv_guide.setText(item.getSpec());
        viewHolder.mTv_count.setText("库存" + item.getInventoryAmount());
        viewHolder.mTv_sales.setText("销量" + item.getSaleCount());
        ImageLoaderUtils.display(context, viewHolder.mIv_logo, item.getLogoUrl());

        // isSale 1 hides the shelve notice and gives the shelf button the default color; any other
        // value shows the notice and uses the highlight color. Both branches set text, background
        // and color, so a recycled row never keeps another item's look.
        if (item.getIsSale() == 1) {
            viewHolder.mTv_open_shelve.setVisibility(View.GONE);
            viewHolder.mTv_shangjia.setText("下架");
            viewHolder.mTv_shangjia.setBackgroundResource(R.drawable.shape_stroke_yellow);
            viewHolder.mTv_shangjia.setTextColor(colorDef);
        } else {
            viewHolder.mTv_open_shelve.setVisibility(View.VISIBLE);
            viewHolder.mTv_shangjia.setText("上架");
            viewHolder.mTv_shangjia.setBackgroundResource(R.drawable.shape_btn_yellow_stroke);
            viewHolder.mTv_shangjia.setTextColor(colorSelect);
        }

        // Only 1 counts as recommended; 0 or any other value shows the plain recommend text.
        if (item.getIsRecommend() == 1) {
            viewHolder.mTv_tuijian.setText("已推荐");
        } else {
            viewHolder.mTv_tuijian.setText("推荐");
        }

        // Top state sets both the text and the selected state, so a drawable selector can restyle
        // the button.
        if (item.getIsTop() == 1) {
            viewHolder.mTv_zhiding.setText("已置顶");
            viewHolder.mTv_zhiding.setSelected(true);
        } else {
            viewHolder.mTv_zhiding.setText("置顶");
            viewHolder.mTv_zhiding.setSelected(false);
        }

        // Promotion types 1 and 2 show their flag image and the promotion price. Any other type
        // hides the flag and shows the regular price: for example, type 0 with price 20 shows
        // "¥20".
        if (item.getPromotionType()==1){
            viewHolder.mIv_flag.setVisibility(View.VISIBLE);
            viewHolder.mIv_flag.setImageResource(R.mipmap.ic_flag_new);
            viewHolder.mTv_price.setText("¥" + item.getPromotionPrice());
        }else if (item.getPromotionType()==2){
            viewHolder.mIv_flag.setVisibility(View.VISIBLE);
            viewHolder.mIv_flag.setImageResource(R.mipmap.ic_flag_tejia);
            viewHolder.mTv_price.setText("¥" + item.getPromotionPrice());
        }else {
            viewHolder.mIv_flag.setVisibility(View.GONE);
            viewHolder.mTv_price.setText("¥" + item.getPrice());
        }

        // The swipe layout is closed before the callback runs, so the row returns to its closed
        // position whatever the caller does next.
        viewHolder.right_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.swipe_layout.close();
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });


        // Five listeners share one callback, and the caller separates them only by the View
        // argument.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });
        viewHolder.mTv_shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });
        viewHolder.mTv_tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
                }
            }
        });
        viewHolder.mTv_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(v, item, position);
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

    /**
     * 上下架标识
     */
    public void setIsSale(int isSale, int position) {
        // Stores the new shelf state and rebinds only that row, so the button text, background and
        // color switch; for example, 1 gives the on-sale look. The position must be in range.
        datas.get(position).setIsSale(isSale);
        notifyItemChanged(position);
    }

    /**
     * 置顶标识
     */
    public void setIsTop(int isTop, int position) {
        // Stores the new top state and rebinds only that row, so the text and selected state
        // update.
        datas.get(position).setIsTop(isTop);
        notifyItemChanged(position);
    }

    /**
     * 推荐标识
     */
    public void setIsRecommend(int isRecommend, int position) {
        // Stores the new recommend state and rebinds only that row so its button text changes.
        datas.get(position).setIsRecommend(isRecommend);
        notifyItemChanged(position);
    }

    /**
     * 删除
     */
    public void setDel(int position) {
        // Removes the item and rebinds every row rather than signalling one removal. Each row's
        // listeners captured its position at bind time, and every row after the removed one now
        // sits one place earlier.
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Holds every row view, including the swipe layout whose close is called from the menu
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIv_logo, mIv_flag;
        public TextView mTv_open_shelve, mTv_name, mTv_guide, mTv_count, mTv_sales, mTv_price, mTv_shangjia, mTv_tuijian, mTv_zhiding, right_menu;
        public SwipeItemLayout swipe_layout;

        public ViewHolder(View view) {
            super(view);
            mIv_logo = (ImageView) view.findViewById(R.id.iv_logo);
            mIv_flag = (ImageView) view.findViewById(R.id.iv_flag);
            mTv_open_shelve = (TextView) view.findViewById(R.id.tv_open_shelve);
            mTv_name = (TextView) view.findViewById(R.id.tv_name);
            mTv_guide = (TextView) view.findViewById(R.id.tv_guide);
            mTv_count = (TextView) view.findViewById(R.id.tv_count);
            mTv_sales = (TextView) view.findViewById(R.id.tv_sales);
            mTv_price = (TextView) view.findViewById(R.id.tv_price);
            mTv_shangjia = (TextView) view.findViewById(R.id.tv_shangjia);
            mTv_tuijian = (TextView) view.findViewById(R.id.tv_tuijian);
            mTv_zhiding = (TextView) view.findViewById(R.id.tv_zhiding);
            swipe_layout = (SwipeItemLayout) view.findViewById(R.id.swipe_layout);
            right_menu = (TextView) view.findViewById(R.id.right_menu);
        }
    }
}
