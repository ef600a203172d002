/*
 * Shows the three conditions for withdrawing cash, each read from the cached wallet: realnameFlag,
 * a bank card, and hasPayPasswd. The withdraw button is enabled only when all three are met.
 * onResume reads the wallet again each time the screen returns to the front, so a step completed
 * in another screen shows on return. The step labels open the screens for each step, and the
 * button passes the incoming type extra on to MentionCashActivity.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

public class WithdrawConditionActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    public void initView() {
        ntb.setTitleText("提现");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // With no wallet stored, nothing changes and the layout's initial state stays.
        Wallet wallet=MyApp.getApp().getWallet();
        if(wallet!=null){
            // realnameFlag 1 shows only the status text, 2 shows the ic_yyz image, and 0 or 3 show
            // the tappable label; any other value leaves the row unchanged.
            if(wallet.getRealnameFlag()==1){
                tv1.setVisibility(View.GONE);
                iv1.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
            }else if(wallet.getRealnameFlag()==2) {
                tv1.setVisibility(View.GONE);
                iv1.setVisibility(View.VISIBLE);
                iv1.setImageResource(R.mipmap.ic_yyz);
                tvStatus.setVisibility(View.GONE);
            }else if(wallet.getRealnameFlag()==3){
                tv1.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
            }else if(wallet.getRealnameFlag()==0){
                tv1.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
            }
            // These two rows are only switched to their done state here: label hidden, check image
            // shown.
            if(!wallet.getBankcardList().isEmpty()){
                tv2.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
            }
            if(wallet.getHasPayPasswd()==1){
                tv3.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
            }
            // For example, flag 2 with a card and hasPayPasswd 1 enables the button, while flag 1
            // with a card and a password leaves it grey and not clickable.
            if(wallet.getRealnameFlag()==2&&!wallet.getBankcardList().isEmpty()&&wallet.getHasPayPasswd()==1){
                tvOk.setText("立即提现");
                tvOk.setBackgroundResource(R.drawable.shape_login_radius);
                tvOk.setTextColor(getResources().getColor(R.color.white));
                tvOk.setClickable(true);
            }else {
                tvOk.setText("完成要求，即可提现");
                tvOk.setBackgroundResource(R.drawable.shape_login_radius_gary);
                tvOk.setTextColor(getResources().getColor(R.color.color_999));
                tvOk.setClickable(false);
            }
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the screen uses only the wallet cached in the app.
        return null;
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_withdraw_condition;
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                //身份认证
                startActivity(IDentityAuthenActivity.class);
                break;
            case R.id.tv_2:
                //添加银行卡
                startActivity(AddBankCardOne.class);
                break;
            case R.id.tv_3:
                //设置密码
                startActivity(SetPayPwdActivity.class);
                break;
            case R.id.tv_ok:
                //立即提现
                Bundle bundle=new Bundle();
                // Passes on the type extra this screen was started with, defaulting to 1. The
                // screen then finishes, so going back from the cash screen skips it.
                bundle.putInt("type",getIntent().getIntExtra("type",1));
                startActivity(MentionCashActivity.class,bundle);
                finish();
                break;
        }
    }
}
