/*
 * Shows a list of Redenvelope entries, with each row filling tvName from the title content and
 * tvContent from the message content. Two independent callbacks report taps: one for the tvOk view
 * and one for the rest of the row, and both pass the position and the entry. The list is held by
 * reference and replaced by setDatas with a full refresh. It must not be null, because
 * getItemCount reads its size.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.Redenvelope;

import java.util.List;

public class PupularAdapter extends RecyclerView.Adapter<PupularAdapter.ViewHolder> {

    public List<Redenvelope> datas = null;
    private Context context;
    /**
     * Fired by taps on the row outside tvOk.
     */
    private ItemClickCallBack clickCallBack;
    /**
     * Fired only by taps on tvOk.
     */
    private ItemClickOkCallBack clickOkCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setClickOkCallBack(ItemClickOkCallBack clickOkCallBack) {
        this.clickOkCallBack = clickOkCallBack;
    }

    public PupularAdapter(List<Redenvelope> datas) {
        this.datas = datas;
    }

    @Override
    public PupularAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular, parent, false);
        PupularAdapter.ViewHolder viewHolder = new PupularAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PupularAdapter.ViewHolder holder, int position) {
        final int pos = position;
        final Redenvelope item = datas.get(position);

        // Appending an empty string turns the title into text whatever type getTitleContent
        // returns. A null title shows as the text null.
        holder.tvName.setText(item.getTitleContent() + "");
        holder.tvContent.setText(item.getMsgContent());

        // tvOk has its own click listener, so a tap on it is handled there and goes to
        // clickOkCallBack rather than to the row listener below.
        holder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickOkCallBack != null) {
                    clickOkCallBack.onItemClick(pos, item);
                }
            }
        });

        // Attached again on every bind, replacing the holder's earlier listener. It does nothing
        // while the callback is unset.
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
    public void onBindViewHolder(PupularAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The default ignores payloads and calls the two-argument bind, so both texts and both
        // listeners are set again.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivLogo;
        private TextView tvName;
        private TextView tvOk;
        private TextView tvContent;
        private TextView tvTime;

        public ViewHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvOk = (TextView) view.findViewById(R.id.tv_ok);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTime = (TextView) view.findViewById(R.id.tv_time);

        }
    }

    public List<Redenvelope> getDatas() {
        return datas;
    }

    public void setDatas(List<Redenvelope> datas) {
        this.datas = datas;
        // Replaces the reference rather than copying, then redraws every row, because the sizes of
        // the old and new lists may differ.
        notifyDataSetChanged();
    }

    /**
     * Shares its signature with ItemClickOkCallBack. Which one fires depends only on where the tap
     * lands.
     */
    public interface ItemClickCallBack {
        void onItemClick(int position, Redenvelope redenvelope);
    }

    public interface ItemClickOkCallBack {
        void onItemClick(int position, Redenvelope redenvelope);
    }
}
