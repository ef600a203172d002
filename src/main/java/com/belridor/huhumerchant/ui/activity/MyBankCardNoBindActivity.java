/*
 * Screen for the case where no bank card is bound. initView styles the title bar, and tapping
 * tv_ok opens AddBankCardOne and closes this activity.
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

public class MyBankCardNoBindActivity extends BaseActivity {
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;

    @Override
    public void initView() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("我的银行卡");
    }


    public MyBankCardNoBindActivity() {
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_my_bank_card_no_bind;
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }


    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                startActivity(AddBankCardOne.class);
                // Finishing here means going back from AddBankCardOne does not return to this
                // screen.
                finish();
                break;
        }
    }

}
