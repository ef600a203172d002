/*
 * Shows the merchant verification entry screen without a presenter, reading the merchant record
 * from the app object once in initView. Only a merchant status of 2 replaces the status text with
 * a resubmit notice. A null record or any other status leaves the layout's own text. The confirm
 * button opens VerificationActivity and closes this screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

/**
 * 商户认证入口: 新商户(未注册)或审核不通过的商户从这里进入填写验证资料
 */
public class AuthActivity extends BaseActivity {

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_auth;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ((NormalTitleBar) findViewById(R.id.ntb)).setTitleText("商户认证");
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        if (merchantInfo != null && merchantInfo.getMerchantStatus() == 2) {
            ((TextView) findViewById(R.id.tv_status)).setText("该商户审核不通过,请重新提交审核");
        }
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VerificationActivity.class);
                // Finishing after the start means Back from VerificationActivity skips this entry
                // page.
                finish();
            }
        });
    }
}
