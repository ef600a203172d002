/*
 * Logs a merchant in with a phone number and SMS code and routes by the result. A number with no
 * merchant goes to AuthActivity to create one, an approved merchant goes to MainActivity, a
 * rejected one goes back to AuthActivity, and a pending one stays here. The SMS request stores
 * verifyId, which login() sends along with the code. The agreement link fetches its URL through
 * the same presenter, and the result arrives in onSuccess, which opens a WebView. An intent extra
 * type of 1 skips the merchant-status routing.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.SmsCode;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.presenter.LoginPresenter;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.PreUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.ILoginView;
import com.ztyb.framework.widget.VerificationButton;

/**
 * 登录页面，业务类型：登录、注册
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    VerificationButton btnCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    /**
     * Stays null until onSmsCodeSuccess runs, and login() sends whatever value it holds.
     */
    String verifyId;//验证码唯一标识
    String strTel;//手机号
    /**
     * Read from the "type" intent extra, and 0 when the extra is absent. A value of 1 makes
     * onLoginSuccess skip the merchant-status checks and just store the user and finish.
     */
    private int type;
    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onSmsCodeSuccess(SmsCode data) {
        // Starts a 60-second countdown on the code button once the server has issued the code.
        verifyId = data.verifyId;
        btnCode.startClock(60L);
    }

    @Override
    public void onLoginSuccess(UserInfo data) {
        if (data != null) {
            // A registStatus of 0 leads to merchant creation: the phone goes into the shared
            // verification request and into preferences before AuthActivity opens.
            if (data.registStatus == 0) {
                //创建商户
                MyApp.getApp().getVerificationRequest().clerkMobile = strTel;
                PreUtils.putString("tel", strTel);
                startActivity(AuthActivity.class);
            }else {
                // Example with type 0: a merchantStatus of 1 opens MainActivity, and 2 shows a
                // rejection toast and reopens AuthActivity. Any other value, or a null merchant,
                // shows a waiting toast and returns, so the user is not stored and this screen
                // stays open.
                if (type != 1) {
                    MerchantInfo merchantInfo = data.getMerchantInfo();
                    if (merchantInfo != null && merchantInfo.getMerchantStatus() == 1){
                        //跳转首页
                        startActivity(MainActivity.class);
                    }else if (merchantInfo != null && merchantInfo.getMerchantStatus() == 2){
                        //跳转认证页面
                        UIUtils.showToast("该商户审核不通过,请重新提交审核");
                        MyApp.getApp().getVerificationRequest().clerkMobile = strTel;
                        PreUtils.putString("tel", strTel);
                        startActivity(AuthActivity.class);
                    }else {
                        UIUtils.showToast("该商户未审核,请耐心等待...");
                        return;
                    }
                }
            }
            // Every path that reaches here saves the user and closes the login screen; null data
            // does nothing.
            MyApp.getApp().setUserInfo(data);
            finish();
        }
    }

    @OnClick({R.id.btn_code, R.id.tv_ok, R.id.tv_protocol,R.id.cb_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code://发送验证码
                getSmsCode();
                break;
            case R.id.tv_ok://登录
                login();
                break;
            case R.id.tv_protocol:
                //跳转协议
                mPresenter.getMerchantRegistAgreements();
                break;
            // Clicks on the checkbox need no handling here; login() reads its checked state.
            case R.id.cb_protocol:
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        strTel = etPhone.getText().toString();
        String password = "";
        String verifyCode = etCode.getText().toString();
        if (TextUtils.isEmpty(strTel)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // Only a minimum of 11 characters is checked, so longer input passes.
        if (strTel.length() < 11) {
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            UIUtils.showToast("请输入验证码");
            return;
        }
        if (!cbProtocol.isChecked()) {
            UIUtils.showToast("请勾选协议");
            return;
        }
        // password is always the empty string in this code-based login.
        mPresenter.loginTelCode(strTel, password, verifyCode, verifyId);
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            UIUtils.showToast("请输入正确的手机号");
            return;
        }
        mPresenter.getSmsCode(phone);
    }

    @Override
    public void onLoadDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onSuccess(Object data) {
        // data is cast to ServiceAgreements, and its accessUrl and a fixed title are passed to
        // WebViewActivity in the bundle.
        ServiceAgreements serviceAgreements = (ServiceAgreements) data;
        Bundle bundle = new Bundle();
        bundle.putString("url", serviceAgreements.accessUrl);
        bundle.putString("title", "呼呼服务协议");
        startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // btnCode is null if the views were never bound.
        if (btnCode != null) {
            btnCode.release();
        }
    }

}
