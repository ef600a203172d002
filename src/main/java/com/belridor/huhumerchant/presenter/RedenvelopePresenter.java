/*
 * Loads the red envelope list and the wallet balance for the screen behind IPopularView, each as
 * one request on mApiService. Both methods show the loading dialog, register the request with
 * addSubscription, and dismiss the dialog in every callback before passing the result to the view.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.RedenvelopeRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.model.response.RedenvelopeResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IPopularView;

public class RedenvelopePresenter extends BasePresenter<IPopularView> {
    public RedenvelopePresenter(IPopularView mView) {
        super(mView);
    }
    /**
     * 获取红包列表
     *
     * @param req
     */
    public void getRedenvelopeList(RedenvelopeRequest req) {
        mView.onLoadDialog();
        addSubscription(mApiService.getRedenvelopeList(getRequestBody(req)), new SubscriberCallBack<RedenvelopeResponse>() {

            @Override
            protected void onSuccess(RedenvelopeResponse response) {
                mView.onCancelDialog();
                // The whole RedenvelopeResponse is passed to the view unchanged.
                mView.onSuccess(response);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                // On this path the dialog closes but onError is not called, unlike in getWallet,
                // where both failure paths call it.
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 获取钱包余额
     */
    public void getWallet(){
        mView.onLoadDialog();
        // The wallet query takes no request object, so getRequestBody receives null.
        addSubscription(mApiService.getWallet(getRequestBody(null)), new SubscriberCallBack<Wallet>() {

            @Override
            protected void onSuccess(Wallet wallet) {
                mView.onCancelDialog();
                // The Wallet goes to its own view method, separate from onSuccess, so the two
                // results sharing this view are not confused.
                mView.onSuccessWallet(wallet);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }


}
