/*
 * Handles login screen traffic: logging in with password or code, requesting an SMS code, and
 * fetching two agreement texts. The login and SMS methods build their JSON body by hand with Gson,
 * wrapping the request object in a BaseRequest. The agreement calls use getRequestBody with no
 * data. Every call shows the loading dialog first and closes it in each callback branch. Only
 * success and error reach the ILoginView, and both agreement methods report through the same
 * onSuccess callback.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.SmsCode;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.request.GetSmsCodeRequest;
import com.belridor.huhumerchant.model.request.LoginRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.ui.base.BaseRequest;
import com.belridor.huhumerchant.view.ILoginView;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<ILoginView> {
    public LoginPresenter(ILoginView iView) {
        super(iView);
    }

    /**
     * 登录
     *
     * @param mobile
     * @param loginPasswd
     * @param verifyCode
     * @param verifyId
     */
    public void loginTelCode(String mobile, String loginPasswd, String verifyCode, String verifyId) {
        Gson gson = new Gson();
        BaseRequest baseRequest = new BaseRequest();
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.mobile = mobile;
        loginRequest.loginPasswd = loginPasswd;
        loginRequest.verifyCode = verifyCode;
        // All four values are copied as given, nulls included. Gson leaves null fields out by
        // default, so for example a null verifyCode produces JSON with no verifyCode key at all.
        loginRequest.verifyId = verifyId;
        // The LoginRequest becomes the BaseRequest's data, so the JSON sent is the BaseRequest
        // with the login fields nested inside it, not the LoginRequest alone.
        baseRequest.setData(loginRequest);
        String json = gson.toJson(baseRequest);
        // The body is built here instead of through getRequestBody and is labelled as JSON with an
        // explicit UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        mView.onLoadDialog();
        addSubscription(mApiService.getLogin(body), new SubscriberCallBack<UserInfo>() {

            @Override
            protected void onSuccess(UserInfo login) {
                mView.onCancelDialog();
                // The UserInfo goes straight to onLoginSuccess; this presenter keeps no copy of
                // it.
                mView.onLoginSuccess(login);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                // Failure calls neither onError nor onLoginSuccess, so the view only sees the
                // dialog close.
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 短信验证码
     *
     * @param mobile
     */
    public void getSmsCode(String mobile) {
        Gson gson = new Gson();
        BaseRequest baseRequest = new BaseRequest();
        GetSmsCodeRequest smsCodeRequest = new GetSmsCodeRequest();
        smsCodeRequest.mobile = mobile;
        // Only the mobile number is sent, wrapped in the same BaseRequest data envelope as the
        // login body.
        baseRequest.setData(smsCodeRequest);
        String json = gson.toJson(baseRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        mView.onLoadDialog();
        addSubscription(mApiService.getSmsCode(body), new SubscriberCallBack<SmsCode>() {

            @Override
            protected void onSuccess(SmsCode smsCode) {
                mView.onCancelDialog();
                // The SmsCode arrives through its own onSmsCodeSuccess, separate from the
                // onSuccess that the agreement calls use.
                mView.onSmsCodeSuccess(smsCode);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 服务协议
     */
    public void getServiceAgreements() {
        mView.onLoadDialog();
        // No request data is supplied; the agreement text comes back as ServiceAgreements.
        addSubscription(mApiService.getServiceAgreements(getRequestBody(null)), new SubscriberCallBack<ServiceAgreements>() {

            @Override
            protected void onSuccess(ServiceAgreements agreements) {
                mView.onCancelDialog();
                mView.onSuccess(agreements);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 商家注册协议
     */
    public void getMerchantRegistAgreements() {
        mView.onLoadDialog();
        // This uses the same onSuccess callback as getServiceAgreements, so a view that calls both
        // cannot tell from the callback which agreement arrived.
        addSubscription(mApiService.getMerchantRegistAgreements(getRequestBody(null)), new SubscriberCallBack<ServiceAgreements>() {

            @Override
            protected void onSuccess(ServiceAgreements agreements) {
                mView.onCancelDialog();
                mView.onSuccess(agreements);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            // As in the other methods here, failure only closes the dialog.
            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }
}
