/*
 * Recharge screen that offers a fixed set of amount choices in a grid. initView titles the bar,
 * fills datas with five ChargeMoney entries, and hands them to ChargeMoneyAdapter on the
 * RecyclerView. The views are injected from activity_charge_money through the ButterKnife bindings
 * declared below.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ChargeMoney;
import com.belridor.huhumerchant.ui.adapter.ChargeMoneyAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChargeMoneyActivity extends BaseActivity{

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    public List<ChargeMoney> datas=new ArrayList<>();
    private ChargeMoneyAdapter adapter;

    @Override
    public void initView() {
        ntb.setTitleText("充值");
        // Ids run from 1 to 5. Only this first entry, 50元, passes true; the last entry is the
        // other-amount option.
        datas.add(new ChargeMoney(1,"50元",true));
        datas.add(new ChargeMoney(2,"100元",false));
        datas.add(new ChargeMoney(3,"200元",false));
        datas.add(new ChargeMoney(4,"500元",false));
        datas.add(new ChargeMoney(5,"其他金额",false));

        // The adapter is built from datas after all five entries are added, so it starts with the
        // full list.
        adapter=new ChargeMoneyAdapter(datas);
        recyclerview.setAdapter(adapter);
        // A span count of 3 lays the five entries out as a row of three and then a row of two.
        recyclerview.setLayoutManager(new GridLayoutManager(this,3));

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_charge_money;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {

    }
}
