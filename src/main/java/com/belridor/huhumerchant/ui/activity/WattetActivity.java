/*
 * Merchant wallet screen that asks WalletPresenter for the wallet on every resume and renders the
 * result through the IWalletView callbacks. onSuccessWallet fills the amount, bank card and
 * pay-password views. It also stores the wallet in the MyApp singleton, which the click handler
 * later reads to decide where withdrawal and password taps lead. Until a wallet arrives, initView
 * leaves the screen in its no-card state.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.BankCard;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.presenter.WalletPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.BankCardFormat;
import com.belridor.huhumerchant.view.IWalletView;

public class WattetActivity extends BaseActivity<WalletPresenter> implements IWalletView<Wallet> {


    @BindView(R.id.tv_card_text)
    TextView tvCardText;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.tv_yl_money)
    TextView tvYlMoney;
    @BindView(R.id.tv_fl_number)
    TextView tvFlNumber;
    @BindView(R.id.tv_fl_money)
    TextView tvFlMoney;
    @BindView(R.id.tv_ok_ly)
    TextView tvOkLy;
    @BindView(R.id.tv_ok_fl)
    TextView tvOkFl;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.ly_pwd)
    LinearLayout lyPwd;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {

        ntb.setBackGroundTransparent();
        ntb.setBackResouce(R.mipmap.ic_back_white);
        ntb.setRightTitle("明细");
        ntb.setTitleText("商家钱包");
        ntb.setTitleColor(R.color.white);
        ntb.setRightTitleColor(R.color.white);
        //右侧按钮
        ntb.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WalletDetail.class);

            }
        });
        // These defaults match the empty-card branch of onSuccessWallet and stay until a wallet is
        // loaded.
        tvCardText.setText("暂无银行卡");
        tvAddCard.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.GONE);




    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initView reloads the wallet after the user returns from the
        // card, withdrawal or password screens this one opens.
        super.onResume();
        //获取钱包详情
        mPresenter.getWallet();
    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccessCardList(Wallet wallet) {

    }

    @Override
    public void onSuccessWallet(Wallet wallet) {
        // The wallet is stored before rendering so later taps read the newest one. Amounts are
        // shown by string concatenation, with no currency formatting.
        MyApp.getApp().setWallet(wallet);
        //总提现金额
        tvAccountMoney.setText(wallet.getWithdrawAmount() + "");
        //营业收入
        tvYlMoney.setText(wallet.getIncome() + "");
        //返利收入
        tvFlMoney.setText(wallet.getRebate() + "");
        if(!wallet.getBankcardList().isEmpty()){
            //已绑定银行卡
            BankCard bankCard = wallet.getBankcardList().get(0);
            // Only the first card in the list is shown, with its number passed through
            // BankCardFormat.formatCard.
            tvCardText.setVisibility(View.VISIBLE);
            tvCardText.setText(bankCard.getBankName() + "(" + BankCardFormat.formatCard(bankCard.getCardNo()) + ")");
            tvAddCard.setVisibility(View.GONE);//设置为不可见
            tvDetail.setVisibility(View.VISIBLE);
        }else{
            tvCardText.setText("暂无银行卡");
            tvAddCard.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
        }
        // Exactly 1 hides the set-password entry; any other value shows it.
        if (wallet.getHasPayPasswd() == 1) {
            tvSet.setVisibility(View.GONE);
        } else {
            tvSet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @OnClick({R.id.tv_add_card, R.id.tv_detail, R.id.tv_ok_ly, R.id.tv_ok_fl, R.id.ly_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_card:
                //绑定银行卡
                startActivity(MyBankCardNoBindActivity.class);
                break;
            case R.id.tv_detail:
                //查看银行卡
                startActivity(MyBankCardBindActivity.class);
                break;
            case R.id.tv_ok_ly:
                //提现
                Bundle incomeBundle = new Bundle();
                // The income bundle carries type 1 and the rebate bundle type 2, and each is
                // passed to whichever screen opens.
                incomeBundle.putInt("type", 1);
                // Withdrawal opens only when MyApp holds a bank card, the stored real-name flag is
                // none of 0, 1 or 3, and the pay-password flag is nonzero. For example, flag 2
                // with a card and password flag 1 goes to MentionCashActivity, while flag 3 goes
                // to WithdrawConditionActivity.
                if (MyApp.getApp().getBandCard() != null && MyApp.getApp().getWallet().getRealnameFlag() != 0 && MyApp.getApp().getWallet().getRealnameFlag() != 1 && MyApp.getApp().getWallet().getRealnameFlag() != 3 && MyApp.getApp().getWallet().getHasPayPasswd() != 0) {
                    startActivity(MentionCashActivity.class, incomeBundle);
                } else {
                    startActivity(WithdrawConditionActivity.class, incomeBundle);//未满足提现条件
                }
                break;
            case R.id.tv_ok_fl:
                //提现
                Bundle rebateBundle = new Bundle();
                rebateBundle.putInt("type", 2);
                // These are the same conditions as the income branch and only the type differs, so
                // a change to the rules belongs in both places.
                if (MyApp.getApp().getBandCard() != null && MyApp.getApp().getWallet().getRealnameFlag() != 0 && MyApp.getApp().getWallet().getRealnameFlag() != 1 && MyApp.getApp().getWallet().getRealnameFlag() != 3 && MyApp.getApp().getWallet().getHasPayPasswd() != 0) {
                    startActivity(MentionCashActivity.class, rebateBundle);
                } else {
                    startActivity(WithdrawConditionActivity.class, rebateBundle);//未满足提现条件
                }
                break;
            case R.id.ly_pwd:
                //设置密码
                if (MyApp.getApp().getWallet() == null) {
                    // Taps before the first wallet is stored are ignored, since the pay-password
                    // state is not yet known.
                    return;
                }
                // A value of 1 leads to the password settings screen; any other value opens the
                // screen that creates a password.
                if (MyApp.getApp().getWallet().getHasPayPasswd() == 1) {
                    startActivity(PayPwdSettingActivity.class);
                } else {
                    //添加支付密码
                    startActivity(SetPayPwdActivity.class);
                }
                break;
        }
    }

}
