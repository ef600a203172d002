/*
 * Changes the merchant's payment password after an SMS check. Tapping the code button asks
 * SetPayPwdPresenter to send an SMS code to the contact phone of the MerchantInfo cached in MyApp.
 * The presenter then calls onSmsCodeSuccess, which stores the returned verifyId and starts the
 * button's clock. Tapping OK runs next(), which checks the three inputs and sends them, with the
 * stored verifyId, in one SetPayPwdRequest. onSuccess marks the cached wallet as having a pay
 * password and closes the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.SmsCode;
import com.belridor.huhumerchant.model.request.SetPayPwdRequest;
import com.belridor.huhumerchant.presenter.SetPayPwdPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.Encrypt;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.ISetPayPwdView;
import com.ztyb.framework.widget.VerificationButton;

public class ModifyPayPwdActivity2 extends BaseActivity<SetPayPwdPresenter> implements ISetPayPwdView {


    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    VerificationButton btnCode;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;
    @BindView(R.id.et_pay_pwd_ok)
    EditText etPayPwdOk;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Set only in onSmsCodeSuccess. It stays null until a code request succeeds, and next() sends
     * whatever value it holds at that moment.
     */
    String verifyId;
    /**
     * Read once, when the activity object is built. When it is null, the phone hint is never
     * filled in and the code button sends nothing.
     */
    MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();

    @Override
    public void initView() {
        ntb.setTitleText("修改密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint is rebuilt on every resume, from the merchant info captured when the activity
        // was constructed.
        if (merchantInfo != null) {
            tvPhone.setText("请输入" + merchantInfo.getContactTel() + "收到的短信校验码");
        }
    }

    @Override
    protected SetPayPwdPresenter createPresenter() {
        return new SetPayPwdPresenter(this);
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_modify_pay_pwd2;
    }


    @OnClick({R.id.btn_code, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                if (merchantInfo != null) {
                    mPresenter.getSmsCode(merchantInfo.getContactTel());
                }
                break;
            case R.id.tv_ok:
                next();
                break;
        }
    }

    private void next() {

        String code = etCode.getText().toString();
        String oldPwd = etPayPwd.getText().toString();
        String newPwd = etPayPwdOk.getText().toString();
        // Checks run in this order: code, first password field, second password field. The first
        // one that fails shows its toast and returns, so each tap shows at most one message.
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(oldPwd)) {
            UIUtils.showToast("请输入旧密码");
            return;
        } else if (oldPwd.length() < 6) {
            UIUtils.showToast("旧密码不能小于6位");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            UIUtils.showToast("请输入新密码");
            return;
        } else if (newPwd.length() < 6) {
            UIUtils.showToast("新密码不能小于6位");
            return;
        }

        SetPayPwdRequest setPayPwdRequest = new SetPayPwdRequest();
        setPayPwdRequest.verifyId = verifyId;
        setPayPwdRequest.verifyCode = code;
        // Both password fields go through Encrypt.String2SHA256StrJava before they are placed in
        // the request. The code and verifyId are sent as they are.
        setPayPwdRequest.oldPasswd = Encrypt.String2SHA256StrJava(oldPwd);
        setPayPwdRequest.payPasswd = Encrypt.String2SHA256StrJava(newPwd);
        mPresenter.setModifyMerchantPayPasswd(setPayPwdRequest);

    }

    @Override
    public void onSmsCodeSuccess(SmsCode smsCode) {
        // The clock is started with 60 only after the presenter reports success, so a failed
        // request leaves the button as it was.
        btnCode.startClock(60L);
        verifyId = smsCode.verifyId;
    }

    @Override
    public void onLoadDialog() {
        startProgressDialog();
    }

    @Override
    public void onCancelDialog() {
        stopProgressDialog();
    }

    @Override
    public void onSuccess(Object object) {
        UIUtils.showToast("修改成功");
        // Sets the cached wallet flag to 1. MyBankCardBindActivity checks this value to open
        // PayPwdSettingActivity instead of SetPayPwdActivity.
        MyApp.getApp().getWallet().setHasPayPasswd(1);
        finish();
    }

    @Override
    public void onError() {

    }
}
