/*
 * Shows wallet withdrawal records as rows of a status-tagged title, a formatted creation time and
 * the withdrawn amount, and reports a tapped row's position to an optional callback. setDatas
 * swaps in a new list and redraws every row.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.Cash;
import com.belridor.huhumerchant.utils.TimeUtils;

import java.util.List;

public class WalletCashDetailAdapter extends RecyclerView.Adapter<WalletCashDetailAdapter.ViewHolder> {

    /**
     * Null until the constructor runs; the list given there or to setDatas must be non-null
     * because getItemCount reads its size.
     */
    public List<Cash> datas = null;
    private ItemClickCallBack clickCallBack;

    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public WalletCashDetailAdapter(List<Cash> datas) {

        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Cash cash = datas.get(position);

        // The title wraps the record's status text, so a status text X is shown as 提现(X).
        viewHolder.tv_name.setText("提现("+cash.getStatusDesc()+")");
        viewHolder.tv_time.setText(TimeUtils.stampToDate(cash.getCreateTime()));
        // Concatenating with an empty string shows the amount as plain text and keeps a numeric
        // value out of the setText overload that takes a resource id.
        viewHolder.tv_money.setText(""+cash.getWithdrawAmount());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    // Only the position is passed, so the receiver reads the record from the list,
                    // for instance through getDatas.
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

    public List<Cash> getDatas() {
        return datas;
    }

    public void setDatas(List<Cash> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);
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
