/*
 * Shows staff entries as rows with the clerk name, a disabled label and an edit-permission flag,
 * and both labels are driven by fields of PersonInfo. Two separate callbacks can be registered. A
 * tap on the whole row reports only its position, while a tap on the tv_ok view reports the
 * position together with the PersonInfo. Either callback may be left unset, and then that tap does
 * nothing. Replacing the list through setDatas redraws all rows.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.PersonInfo;

import java.util.List;

public class EmpManageAdapter extends RecyclerView.Adapter<EmpManageAdapter.ViewHolder> {

    public List<PersonInfo> datas = null;
    private ItemClickCallBack clickCallBack;
    private ItemButtonClickCallBack clickButtonCallBack;
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setClickButtonCallBack(ItemButtonClickCallBack clickButtonCallBack) {
        this.clickButtonCallBack = clickButtonCallBack;
    }

    public interface ItemClickCallBack{
        void onItemClick(int pos);
    }

    public interface ItemButtonClickCallBack{
        void onItemClick(int pos, PersonInfo personInfo);
    }

    public EmpManageAdapter(List<PersonInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emp_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PersonInfo item  = datas.get(position);
        holder.tv_name.setText(item.getClerkName());
        // Only a clerk status of exactly 3 shows the disabled label, and every other status hides
        // it. Both states are set so that a recycled row does not carry over an earlier row's
        // label.
        if(item.getClerkStatus() == 3){
            holder.tv_disable.setVisibility(View.VISIBLE);
        }else {
            holder.tv_disable.setVisibility(View.GONE);
        }

        // The isEmpty check runs first, so a null permission never reaches equals. For example,
        // null or "0" hides the flag, and "1" shows it.
        if(!TextUtils.isEmpty(item.getEditPerm()) && item.getEditPerm().equals("1")){
            holder.tv_edit_flag.setVisibility(View.VISIBLE);
        }else {
            holder.tv_edit_flag.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallBack!=null){
                    clickCallBack.onItemClick(position);
                }
            }
        });
        holder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickButtonCallBack!=null){
                    clickButtonCallBack.onItemClick(position,item);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The default implementation ignores payloads and calls the two-argument onBindViewHolder,
        // so every partial update rebinds the full row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null before the list is laid out.
        return datas.size();
    }

    public List<PersonInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PersonInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_ok;
        public TextView tv_edit_flag;
        public TextView tv_order_number;
        public TextView tv_disable;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_ok =  (TextView) view.findViewById(R.id.tv_ok);
            tv_edit_flag =  (TextView) view.findViewById(R.id.tv_edit_flag);
            tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            tv_disable = (TextView) view.findViewById(R.id.tv_disable);
        }
    }
}
