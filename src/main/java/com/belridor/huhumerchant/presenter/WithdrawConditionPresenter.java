/*
 * Submits an IDentityAuthenRequest to mApiService.getMerchantRealname and reports the reply,
 * decoded as a Wallet, through the view's onSuccess.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.IDentityAuthenRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class WithdrawConditionPresenter extends BasePresenter<IView> {
    public WithdrawConditionPresenter(IView mView) {
        super(mView);
    }

    public void getMerchantRealname(IDentityAuthenRequest data) {
        mView.onLoadDialog();
        addSubscription(mApiService.getMerchantRealname(getRequestBody(data)), new SubscriberCallBack<Wallet>() {
            @Override
            protected void onSuccess(Wallet data) {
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
                // Both failure callbacks close the dialog and then call onError, so the view sees
                // an error on every path that is not a success.
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
}
