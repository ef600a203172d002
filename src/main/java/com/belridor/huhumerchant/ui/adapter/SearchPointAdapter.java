/*
 * Shows Baidu map search suggestions as a list of rows, each with a title and an address. A tapped
 * row's suggestion and position go to an optional click callback. The list comes in through the
 * constructor or is replaced with setDatas, which redraws every row; each bind reads straight from
 * that list.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.huhumerchant.R;

import java.util.ArrayList;
import java.util.List;

public class SearchPointAdapter extends RecyclerView.Adapter<SearchPointAdapter.ViewHolder> {

    /**
     * Starts as an empty list, but the constructor replaces it, so the list passed in must be
     * non-null for getItemCount and binding to work.
     */
    private List<SuggestionResult.SuggestionInfo> datas = new ArrayList<>();
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public SearchPointAdapter(List<SuggestionResult.SuggestionInfo> datas) {
        this.datas = datas;
    }

    public List<SuggestionResult.SuggestionInfo> getDatas() {
        return datas;
    }

    /**
     * Swaps the list reference instead of copying it and refreshes every row, since no finer
     * change events are sent.
     */
    public void setDatas(List<SuggestionResult.SuggestionInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SuggestionResult.SuggestionInfo item = datas.get(position);
        holder.tv_title.setText(item.key);
        holder.tv_address.setText(item.address);
        // The flag label is hidden on every bind, so a recycled row never shows it.
        holder.tv_flag.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    // The item and position are captured at bind time; a later setDatas rebinds
                    // all rows, so they stay current.
                    clickCallBack.onItemClick(item, position);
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


    public interface ItemClickCallBack {
        void onItemClick(SuggestionResult.SuggestionInfo item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_location;
        public TextView tv_title;
        public TextView tv_address;
        public TextView tv_flag;

        public ViewHolder(View view) {
            super(view);

            tv_flag = (TextView) view.findViewById(R.id.tv_flag);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            iv_location = (ImageView) view.findViewById(R.id.iv_location);
        }
    }
}
