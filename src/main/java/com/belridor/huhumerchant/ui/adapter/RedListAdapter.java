/*
 * Shows a list of Redenvelope entries, each with its picture, title, validity period, total
 * amount, balance, count and remaining count, plus a status badge. Status codes 0, 2 and 3 put a
 * text label in tvDisable and hide ivFlag, while status 1 hides the label and shows ivFlag. Row
 * taps go out through ItemClickCallBack with the position and the entry. The list is replaced
 * through setDatas, which redraws every row.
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
import com.belridor.huhumerchant.model.entity.Redenvelope;

import java.util.List;

public class RedListAdapter extends RecyclerView.Adapter<RedListAdapter.ViewHolder> {

    /**
     * Held by reference, as passed in or set by setDatas. It must be non-null, because
     * getItemCount reads its size.
     */
    public List<Redenvelope> datas = null;
    /**
     * Set from the parent in onCreateViewHolder and passed to ImageLoaderUtils during bind, which
     * runs only on holders created there.
     */
    private Context context;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }


    public RedListAdapter(List<Redenvelope> datas) {
        this.datas = datas;
    }

    @Override
    public RedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_list, parent, false);
        RedListAdapter.ViewHolder viewHolder = new RedListAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RedListAdapter.ViewHolder holder, int position) {
        final int pos = position;
        final Redenvelope item = datas.get(position);

        ImageLoaderUtils.display(context, holder.ivLogo, item.getPicUrl());
        // Appending an empty string turns the title into text whatever its type, so a null title
        // shows as the text null.
        holder.tvName.setText(item.getTitleContent() + "");
        // The period is the two times joined by a hyphen exactly as their getters return them,
        // with no formatting.
        holder.tvTitle.setText(item.getStartTime() + "-" + item.getEndTime());
        holder.tvJine.setText("总金额 ¥" + item.getGrossAmount());
        holder.tvYue.setText("余额 ¥" + item.getBalance());
        holder.tvGushu.setText("个数 " + item.getMaxQuality());
        // Remaining is computed here rather than read from the entry. For example, a maxQuality of
        // 10 with a receiveCount of 3 shows 剩余 7.
        holder.tvShengyu.setText("剩余 " + (item.getMaxQuality() - item.getReceiveCount()));


        // Statuses 0, 2 and 3 each show tvDisable with their own label (未生效, 已过期, 已作废) and hide
        // ivFlag. Only status 1 hides the label and shows ivFlag.
        if (item.getStatus() == 0) {
            holder.tvDisable.setVisibility(View.VISIBLE);
            holder.tvDisable.setText("未生效");
            holder.ivFlag.setVisibility(View.GONE);
        } else if(item.getStatus() == 1){
            holder.tvDisable.setVisibility(View.GONE);
            holder.ivFlag.setVisibility(View.VISIBLE);

        } else if(item.getStatus() == 2){
            holder.tvDisable.setVisibility(View.VISIBLE);
            holder.tvDisable.setText("已过期");
            holder.ivFlag.setVisibility(View.GONE);
        } else if(item.getStatus() == 3){
            holder.tvDisable.setVisibility(View.VISIBLE);
            holder.tvDisable.setText("已作废");
            holder.ivFlag.setVisibility(View.GONE);

        }
        // Attached again on every bind and does nothing while no callback is set. The receiver
        // gets both the position and the entry, so it needs no lookup.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(pos, item);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RedListAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The default ignores payloads and calls the two-argument bind, so the whole row, status
        // badge included, is redrawn.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public ImageView ivLogo;
        public ImageView ivFlag;
        public TextView tvDisable;
        public TextView tvName;
        public TextView tvJine;
        public TextView tvYue;
        public TextView tvGushu;
        public TextView tvShengyu;


        public ViewHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            ivFlag = (ImageView) view.findViewById(R.id.iv_flag);
            tvDisable = (TextView) view.findViewById(R.id.tv_disable);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvJine = (TextView) view.findViewById(R.id.tv_jine);
            tvYue = (TextView) view.findViewById(R.id.tv_yue);
            tvGushu = (TextView) view.findViewById(R.id.tv_gushu);
            tvShengyu = (TextView) view.findViewById(R.id.tv_shengyu);

        }
    }

    public List<Redenvelope> getDatas() {
        return datas;
    }

    public void setDatas(List<Redenvelope> datas) {
        this.datas = datas;
        // Swaps the reference and redraws all rows, since items may have been added or removed.
        notifyDataSetChanged();
    }

    public interface ItemClickCallBack {
        void onItemClick(int position, Redenvelope redenvelope);
    }

    public interface ItemClickOkCallBack {
        void onItemClick(int position, Redenvelope redenvelope);
    }
}
