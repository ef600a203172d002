/*
 * Third bank-card screen: it shows a title bar, a phone label and a code field, and its confirm
 * button opens AddBankSuccess.
 */
package com.belridor.huhumerchant.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

public class AddBankCardThree extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_add_bank_card_three;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    /**
     * Only tv_ok is bound to this handler, so the switch has one case. This screen stays open
     * under AddBankSuccess because finish() is not called.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                startActivity(AddBankSuccess.class);
                break;
        }
    }
}
