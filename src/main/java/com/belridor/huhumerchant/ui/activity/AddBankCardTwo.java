/*
 * Works on one shared BindBankCardRequest held by the app object, so it must be non-null before
 * this screen opens. initView shows the bank name, card type and card number from that request.
 * bind() checks the phone, adds the phone and the merchant and clerk ids, and hands the request to
 * the presenter. The presenter reports back through the IView callbacks, which drive the progress
 * dialog and the next step.
 */
package com.belridor.huhumerchant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.BankCard;
import com.belridor.huhumerchant.model.request.BindBankCardRequest;
import com.belridor.huhumerchant.presenter.BindCardPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.BankCardFormat;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

/**
 * Second step of adding a bank card: shows the checked card, takes the bank's reserved mobile and
 * binds the card filled in by AddBankCardOne, then moves to the code step AddBankCardThree.
 */
public class AddBankCardTwo extends BaseActivity<BindCardPresenter> implements IView<BankCard> {
    private EditText etPhone;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_add_bank_card_two;
    }

    @Override
    protected BindCardPresenter createPresenter() {
        return new BindCardPresenter(this);
    }

    @Override
    public void initView() {
        NormalTitleBar ntb = (NormalTitleBar) findViewById(R.id.ntb);
        ntb.setBackGroundWhite();
        ntb.setTitleText("添加银行卡");
        // cardType 2 shows the credit-card label; any other value shows the debit-card label.
        BindBankCardRequest request = MyApp.getApp().getBindBankCardRequest();
        ((TextView) findViewById(R.id.tv_card_type)).setText(request.bankNname + (request.cardType == 2 ? " 信用卡" : " 储蓄卡"));
        ((TextView) findViewById(R.id.tv_card_number)).setText(BankCardFormat.formatCardLength(request.cardNo, 4));
        etPhone = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private void bind() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // Only length is checked: a 10-character entry is rejected, and any entry of 11 or more
        // characters passes, digits or not.
        if (phone.length() < 11) {
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        // The shared request is changed in place, so later steps see the phone and ids. The app's
        // merchant and clerk info must be non-null at this point.
        BindBankCardRequest request = MyApp.getApp().getBindBankCardRequest();
        request.reserverMobile = phone;
        request.merchantId = MyApp.getApp().getMerchantInfo().getMerchantId();
        request.clerkId = MyApp.getApp().getClerkInfo().getClerkId();
        mPresenter.getBindCard(request);
    }

    @Override
    public void onSuccess(BankCard bankCard) {
        // The returned card is not used; success only moves on to the code step and closes this
        // screen, so back does not return here.
        startActivity(AddBankCardThree.class);
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoadDialog() {
        startProgressDialog();
    }

    @Override
    public void onCancelDialog() {
        stopProgressDialog();
    }
}
