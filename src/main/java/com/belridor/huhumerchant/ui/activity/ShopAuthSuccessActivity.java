/*
 * Confirmation screen shown after shop authentication. It sets its title and waits for a tap. The
 * confirm text opens the login screen and finishes this one, so pressing back from login does not
 * come back here. Taps on the message text are received but trigger nothing.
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

public class ShopAuthSuccessActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_auth_msg)
    TextView tvAuthMsg;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    public void initView() {
        ntb.setTitleText("商家认证");
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_shop_auth_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_auth_msg, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_msg:
                // Message taps are bound but do nothing.
                break;
            case R.id.tv_ok:
                // The login screen is started before finish() so that the task is never left
                // without this screen or its replacement.
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }
}
