/*
 * Drives the pay-password screen: requesting an SMS code, then submitting either a reset or a
 * change of the merchant pay password. Each call shows the view's loading dialog and subscribes to
 * one mApiService request. Every callback path dismisses the dialog before anything else is
 * reported to ISetPayPwdView. The code request reports through onSmsCodeSuccess, and both password
 * calls report through onSuccess.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.SmsCode;
import com.belridor.huhumerchant.model.request.GetSmsCodeRequest;
import com.belridor.huhumerchant.model.request.SetPayPwdRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.ui.base.BaseRequest;
import com.belridor.huhumerchant.view.ISetPayPwdView;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetPayPwdPresenter extends BasePresenter<ISetPayPwdView> {
    public SetPayPwdPresenter(ISetPayPwdView mView) {
        super(mView);
    }

    /**
     * Builds the JSON body by hand instead of through getRequestBody. The phone is set as mobile
     * on a GetSmsCodeRequest, wrapped as the data of a BaseRequest and serialized with Gson, then
     * sent as application/json with a UTF-8 charset. No check is made on phone before sending.
     */
    public void getSmsCode(String phone) {
        Gson gson = new Gson();
        BaseRequest<GetSmsCodeRequest> baseRequest = new BaseRequest<>();
        GetSmsCodeRequest smsCodeRequest = new GetSmsCodeRequest();
        smsCodeRequest.mobile = phone;
        baseRequest.setData(smsCodeRequest);
        String strEntity = gson.toJson(baseRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        mView.onLoadDialog();
        addSubscription(mApiService.getSmsCode(body), new SubscriberCallBack<SmsCode>() {
            @Override
            protected void onSuccess(SmsCode data) {
                mView.onCancelDialog();
                mView.onSmsCodeSuccess(data);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                // onFailure dismisses the dialog but calls neither onError nor onSmsCodeSuccess,
                // so the view gets no result on this path.
                mView.onCancelDialog();
            }
        });
    }

    /**
     * Submits a reset with the given SetPayPwdRequest. The result handling is identical to
     * setModifyMerchantPayPasswd; only the endpoint differs.
     */
    public void setResetPayPasswd(SetPayPwdRequest data) {
        mView.onLoadDialog();
        addSubscription(mApiService.setResetPayPasswd(getRequestBody(data)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity data) {
                mView.onCancelDialog();
                mView.onSuccess(data);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * Same flow as setResetPayPasswd but against the modify endpoint. Both calls deliver a
     * BaseEntity to onSuccess, so nothing in the result marks which call produced it.
     */
    public void setModifyMerchantPayPasswd(SetPayPwdRequest data) {
        mView.onLoadDialog();
        addSubscription(mApiService.setModifyMerchantPayPasswd(getRequestBody(data)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity data) {
                mView.onCancelDialog();
                mView.onSuccess(data);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
            }
        });
    }
}
