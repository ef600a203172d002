/*
 * Shows a plain list of strings, one per row in tv_order_number, and reports row taps by position
 * only.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

import java.util.List;

public class ReportFormAdapter extends RecyclerView.Adapter<ReportFormAdapter.ViewHolder> {

    /**
     * Held by reference and never copied. It must be non-null, because getItemCount reads its
     * size. There is no setter, so a caller that changes this list must notify the adapter itself.
     */
    public List<String> datas = null;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public ReportFormAdapter(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public ReportFormAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        ReportFormAdapter.ViewHolder viewHolder = new ReportFormAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ReportFormAdapter.ViewHolder holder, int position) {
        final int pos = position;
        // Each string is shown exactly as stored, with no formatting.
        final String item = datas.get(position);

        holder.tv_order_number.setText(item);

        // The callback gets only the index, so the receiver reads the string from its own list or
        // from datas. Nothing happens while no callback is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(pos);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(ReportFormAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The default ignores payloads and calls the two-argument bind, so a payload update
        // redraws the full row.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_order_number;

        public ViewHolder(View view) {
            super(view);
            tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);

        }
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);
    }
}
