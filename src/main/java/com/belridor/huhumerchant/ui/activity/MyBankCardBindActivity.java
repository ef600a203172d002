/*
 * Shows the bank card cached in MyApp and offers two actions: unbinding the card, and going to
 * pay-password setup. onResume reloads the card every time the screen returns, so the unbind
 * dialog always uses the latest cached card. Confirming the dialog sends BindCardPresenter an
 * unbind request with the card's bind id and merchant id. On success this screen closes and
 * MyBankCardNoBindActivity opens. The password row picks its target screen from the cached
 * wallet's hasPayPasswd flag.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.BankCard;
import com.belridor.huhumerchant.model.request.BindBankCardRequest;
import com.belridor.huhumerchant.presenter.BindCardPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.utils.BankCardFormat;
import com.belridor.huhumerchant.view.IView;

public class MyBankCardBindActivity extends BaseActivity<BindCardPresenter> implements IView<BankCard> {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_open)
    TextView tvCardOpen;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.ly_bind)
    LinearLayout lyBind;

    /**
     * Null when MyApp has no card. In that case the labels keep their layout text and confirming
     * the unbind sends nothing.
     */
    BankCard bankCard;//当前bankCard

    @Override
    public void initView() {
        ntb.setTitleText("我的银行卡");

    }

    @Override
    protected void onResume() {
        super.onResume();
        bankCard = MyApp.getApp().getBandCard();
        if (bankCard != null) {
            // Name and number both go through BankCardFormat.formatCardLength, with 1 for the name
            // and 4 for the number. The bank name is shown unchanged.
            tvCardName.setText(BankCardFormat.formatCardLength(bankCard.getRealName(), 1));
            tvCardNumber.setText(BankCardFormat.formatCardLength(bankCard.getCardNo(), 4));
            tvCardType.setText(bankCard.getBankName());
        }
    }

    @Override
    protected BindCardPresenter createPresenter() {
        return new BindCardPresenter(this);
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_my_bank_card_bind;
    }


    @OnClick({R.id.ly_bind, R.id.tv_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_bind:
                // A new dialog is built on every tap, and its listener is attached after show().
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "解除绑定将删除现有银行卡信息");
                dialog.setTitle("解绑银行卡");
                dialog.setNegativeButton("暂不解绑");
                dialog.setPositiveButton("确认解绑");
                dialog.show();
                dialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Unbinding is requested only on confirm and only when a card is known.
                        if (confirm && bankCard != null) {
                            BindBankCardRequest bindBankCardRequest = new BindBankCardRequest();
                            bindBankCardRequest.bindId = bankCard.getBindId();
                            bindBankCardRequest.merchantId = bankCard.getMerchantId();
                            mPresenter.getUnBindCard(bindBankCardRequest);
                        }
                        // cancel() runs for both buttons, whether or not a request was sent.
                        dialog.cancel();
                    }
                });
                break;
            case R.id.tv_pwd:
                // With no cached wallet, the tap does nothing.
                if(MyApp.getApp().getWallet()==null){
                    return;
                }
                // A flag of 1, as set by ModifyPayPwdActivity2 after a successful change, opens
                // the settings screen. Any other value opens the first-time setup screen.
                if (MyApp.getApp().getWallet().getHasPayPasswd() == 1) {
                    startActivity(PayPwdSettingActivity.class);
                } else {
                    startActivity(SetPayPwdActivity.class);
                }
                break;
        }

    }


    @Override
    public void onError() {

    }

    /**
     * Left empty, so the unbind request runs without a progress dialog from this screen.
     */
    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }

    @Override
    public void onSuccess(BankCard bankCard) {
        finish();
        startActivity(MyBankCardNoBindActivity.class);
    }
}
