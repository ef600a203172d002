/*
 * Last screen of adding a bank card. It has no presenter and no data of its own; its one button
 * leaves the flow.
 */
package com.belridor.huhumerchant.ui.activity;

import android.content.Intent;
import android.view.View;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

/**
 * 绑卡成功; 完成 goes back to the wallet (closing the add-card steps above it), which reloads on resume.
 */
public class AddBankSuccess extends BaseActivity {

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_add_bank_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        NormalTitleBar ntb = (NormalTitleBar) findViewById(R.id.ntb);
        ntb.setBackGroundWhite();
        ntb.setTitleText("添加银行卡");
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP finishes everything above an existing wallet screen in this task.
                // SINGLE_TOP then hands the intent to that screen instead of recreating it. If no
                // wallet screen exists, a new one starts.
                startActivity(new Intent(AddBankSuccess.this, WattetActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }
}
