/*
 * Fetches merchant UserInfo from getMerchant, using getRequestBody(null) as the body, and shows
 * the view's loading dialog until a callback fires.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class SplashPresenter extends BasePresenter<IView> {
    public SplashPresenter(IView mView) {
        super(mView);
    }

    public void getMerchantInfo() {
        mView.onLoadDialog();
        addSubscription(mApiService.getMerchant(getRequestBody(null)), new SubscriberCallBack<UserInfo>() {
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
                // Unlike some other presenters, onFailure here also calls onError, so both failure
                // callbacks end in the view's onError.
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
}
