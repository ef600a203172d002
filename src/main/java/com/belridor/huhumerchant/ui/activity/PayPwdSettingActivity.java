/*
 * Shows two entries for the transaction password: tv_modify_pwd opens ModifyPayPwdActivity2 and
 * tv_repead_pwd opens SetPayPwdActivity, both through BaseActivity's startActivity(Class).
 * initView only sets the title text, and no presenter is created, so the screen does no work of
 * its own beyond navigation.
 */
package com.belridor.huhumerchant.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

/**
 * 交易密码设置
 */
public class PayPwdSettingActivity extends BaseActivity {


    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_pay_pwd_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // ntb is assigned by PayPwdSettingActivity_ViewBinding, so this call depends on binding
        // having run first.
        ntb.setTitleText("交易密码");
    }

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_modify_pwd)
    TextView tvModifyPwd;
    @BindView(R.id.tv_repead_pwd)
    TextView tvRepeadPwd;

    @OnClick({R.id.tv_modify_pwd, R.id.tv_repead_pwd})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach here, and each starts its screen without
        // extras.
        switch (view.getId()) {
            case R.id.tv_modify_pwd:
                startActivity(ModifyPayPwdActivity2.class);
                break;
            case R.id.tv_repead_pwd:
                startActivity(SetPayPwdActivity.class);
                break;
        }
    }
}
