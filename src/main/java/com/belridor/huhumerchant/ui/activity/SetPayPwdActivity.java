/*
 * Lets the merchant set a payment password in two stages. Tapping the code button asks the
 * presenter for an SMS code for the merchant's contact phone; on success the returned verifyId is
 * kept and the button starts a 60-second clock. Tapping confirm checks the code and both password
 * fields locally, hashes the password, and submits it with verifyId and the code through the
 * presenter. The presenter reports back through the view callbacks: start or stop the loading
 * dialog, onSmsCodeSuccess, and onSuccess, which flags the cached wallet and closes the screen.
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

public class SetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements ISetPayPwdView {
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
     * Null until an SMS code request succeeds; next() copies whatever value it holds at that
     * moment into the request.
     */
    String verifyId;

    /**
     * Read once when the activity instance is created, so later changes to the app's merchant info
     * are not seen here; when null, no phone prompt is shown and the code button does nothing.
     */
    MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initView() {
        ntb.setTitleText("设置密码");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the prompt is rewritten each time the screen returns to the
        // foreground.
        if (merchantInfo != null)
            tvPhone.setText("请输入" + merchantInfo.getContactTel() + "收到的短信校验码");
    }

    @Override
    protected SetPayPwdPresenter createPresenter() {
        return new SetPayPwdPresenter(this);
    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.btn_code, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                if (merchantInfo != null)
                    mPresenter.getSmsCode(merchantInfo.getContactTel());
                break;
            case R.id.tv_ok:
                next();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty code, empty
     * password, password under 6 characters, empty confirmation, confirmation under 6, mismatch.
     * For example, "12345" in both fields stops at the length check, and "123456" with "1234567"
     * passes the lengths and stops at the equality check.
     */
    private void next() {
        String code = etCode.getText().toString();
        String pwd = etPayPwd.getText().toString();
        String pwdOk = etPayPwdOk.getText().toString();
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            UIUtils.showToast("请输入密码");
            return;
        }
        if (pwd.length() < 6) {
            UIUtils.showToast("密码不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(pwdOk)) {
            UIUtils.showToast("请输入确认密码");
            return;
        }
        if (pwdOk.length() < 6) {
            UIUtils.showToast("确认密码不能小于6位");
            return;
        }
        if (!pwdOk.equals(pwd)) {
            UIUtils.showToast("两次密码输入不一样");
            return;
        }
        SetPayPwdRequest request = new SetPayPwdRequest();
        request.verifyId = verifyId;
        request.verifyCode = code;
        // Only the SHA-256 digest from the Encrypt helper is sent. Because the equality check has
        // passed, hashing pwdOk gives the same result as hashing pwd.
        request.payPasswd = Encrypt.String2SHA256StrJava(pwdOk);
        mPresenter.setResetPayPasswd(request);

    }

    @Override
    public void onSmsCodeSuccess(SmsCode code) {
        // The countdown starts only after the server has answered, and the id from that answer
        // replaces any earlier one.
        btnCode.startClock(60);
        verifyId = code.verifyId;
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
        UIUtils.showToast("设置成功");
        // Sets the pay-password flag on the cached wallet so other code that reads it sees that a
        // pay password now exists.
        MyApp.getApp().getWallet().setHasPayPasswd(1);
        finish();
    }
}
