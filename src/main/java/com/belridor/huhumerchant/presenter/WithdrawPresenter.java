/*
 * Runs three merchant wallet requests for a withdraw screen: loading the wallet, unbinding a bank
 * card and submitting a withdrawal. Each method shows the view's loading dialog, builds a body
 * with getRequestBody, and hands the API call plus a SubscriberCallBack to addSubscription; mView
 * and mApiService are inherited rather than declared here. Every callback closes the dialog first.
 * On success the result goes to a view method typed for that call, while onError and onFailure
 * both end in the view's single onError.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BankCard;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.BindBankCardRequest;
import com.belridor.huhumerchant.model.request.WithdrawRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IWithdrawView;

public class WithdrawPresenter extends BasePresenter<IWithdrawView> {

    public WithdrawPresenter(IWithdrawView view) {
        super(view);
    }

    public void getWallet() {
        mView.onLoadDialog();
        // Passes null to getRequestBody because this call takes no request object.
        addSubscription(mApiService.getWallet(getRequestBody(null)), new SubscriberCallBack<Wallet>() {
            @Override
            protected void onSuccess(Wallet wallet) {
                // The dialog is dismissed before the view is notified, so the view's handler runs
                // with no dialog on screen.
                mView.onCancelDialog();
                mView.onSuccessWallet(wallet);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                // The BaseResponse is ignored here, so the view cannot tell a failure reply apart
                // from an error raised through onError.
                mView.onCancelDialog();
                mView.onError();
            }
        });

    }

    public void getUnBindCard(BindBankCardRequest request) {
        mView.onLoadDialog();
        addSubscription(mApiService.getUnbindBankCard(getRequestBody(request)), new SubscriberCallBack<BankCard>() {
            @Override
            protected void onSuccess(BankCard response) {
                mView.onCancelDialog();
                mView.onSuccessUnBindCard(response);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                // As with the wallet call, the failure reply is dropped and only the generic
                // onError reaches the view.
                mView.onCancelDialog();
                mView.onError();
            }
        });

    }

    public void getWithdraw(WithdrawRequest request) {
        mView.onLoadDialog();
        addSubscription(mApiService.getWithdraw(getRequestBody(request)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity response) {
                mView.onCancelDialog();
                mView.onSuccessWithdraw(response);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
                mView.onError();
            }
        });

    }
}
