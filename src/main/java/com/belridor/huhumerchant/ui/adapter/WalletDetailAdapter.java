/*
 * Feeds a RecyclerView from a list of WalletDetail records. Each row is inflated from
 * item_wallet_detail, and its three TextViews are looked up once in the ViewHolder. Binding fills
 * them with the title, the creation time formatted by TimeUtils.stampToDate, and the amount. The
 * list is held by reference, so setDatas swaps it and redraws every row.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.WalletDetail;
import com.belridor.huhumerchant.utils.TimeUtils;

import java.util.List;

/**
 * Lists income records: a title, the creation time and the amount.
 */
public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied. getItemCount calls size() on it, so it must be non-null
     * before the RecyclerView asks for items.
     */
    public List<WalletDetail> datas = null;

    public WalletDetailAdapter(List<WalletDetail> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        WalletDetail detail = datas.get(position);
        viewHolder.tv_name.setText(detail.getTitle());
        viewHolder.tv_time.setText(TimeUtils.stampToDate(detail.getCreateTime()));
        // Concatenating with an empty string gives the amount's String form, so setText receives
        // text rather than a number.
        viewHolder.tv_money.setText("" + detail.getAmount());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<WalletDetail> datas) {
        this.datas = datas;
        // notifyDataSetChanged rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_money;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
        }
    }
}
