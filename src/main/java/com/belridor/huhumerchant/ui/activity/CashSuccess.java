/*
 * Confirmation screen after a withdrawal request, with no presenter behind it. initView whitens
 * the title bar and sets its title, and the Butter Knife-bound 完成 button only finishes the
 * activity.
 */
package com.belridor.huhumerchant.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

/**
 * 提现申请已提交; 完成 returns to the wallet, which reloads on resume.
 */
public class CashSuccess extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_cash_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("提现成功");
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        finish();
    }
}
