/*
 * Shows a list of ChargeMoney options as single-select rows. Each row gets a highlighted stroke
 * background when its check flag is set and a plain one otherwise. The check flag lives on the
 * ChargeMoney items themselves, so the selection is shared with whoever else holds the list. A row
 * tap first moves the selection with setSelect, which redraws every row, and then reports the
 * tapped position and item to the registered ItemClickCallBack, if one is set.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ChargeMoney;

import java.util.List;

public class ChargeMoneyAdapter extends RecyclerView.Adapter<ChargeMoneyAdapter.ViewHolder> {

    public List<ChargeMoney> datas = null;
    private ItemClickCallBack clickCallBack;
    private Context context;
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ItemClickCallBack{
        void onItemClick(int pos,ChargeMoney chargeMoney);
    }

    public interface ItemClickOkCallBack{
        void onItemClick(int pos,ChargeMoney chargeMoney);
    }

    public ChargeMoneyAdapter(List<ChargeMoney> datas) {
        this.datas = datas;
    }

    public List<ChargeMoney> getDatas() {
        return datas;
    }

    public void setDatas(List<ChargeMoney> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_money, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ChargeMoney item  = datas.get(position);
        // Concatenating with an empty string turns the name into text whatever its type; a null
        // name becomes the text null.
        holder.tvName.setText(""+item.getName());
        // Both branches set a background because holders are recycled; without the else, a reused
        // row would keep the stroke of an earlier checked item.
        if(item.isCheck()){
            holder.tvName.setBackgroundResource(R.drawable.shape_btn_yellow_stroke);
        }else {
            holder.tvName.setBackgroundResource(R.drawable.shape_btn_order_cannel);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the callback, so the callback already sees the tapped item checked
                // and every other item cleared.
                setSelect(position);
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(position,item);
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
        // datas must be non-null by the time the list is laid out, since the count is read
        // straight from it.
        return datas.size();
    }

    public void setSelect(int pos){
        // Clears every flag before setting one, so exactly one item ends up checked. For example,
        // with items A, B and C and B checked, setSelect(2) leaves only C checked. pos must be a
        // valid index into datas.
        for(ChargeMoney moeny:datas){
            moeny.setCheck(false);
        }
        ChargeMoney item = datas.get(pos);
        item.setCheck(true);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
