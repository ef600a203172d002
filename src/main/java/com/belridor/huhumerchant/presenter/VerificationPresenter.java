/*
 * Submits a VerificationRequest to mApiService.getRegistMerchat and passes the resulting UserInfo
 * to the view's onSuccess, with the loading dialog shown while the request runs.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.request.VerificationRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class VerificationPresenter extends BasePresenter<IView> {
    public VerificationPresenter(IView mView) {
        super(mView);
    }

    public void getVerification(VerificationRequest verificationRequest) {
        mView.onLoadDialog();
        addSubscription(mApiService.getRegistMerchat(getRequestBody(verificationRequest)), new SubscriberCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo data) {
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
                // onFailure only dismisses the dialog, so on this path the view receives neither
                // onSuccess nor onError.
                mView.onCancelDialog();
            }
        });
    }
}
