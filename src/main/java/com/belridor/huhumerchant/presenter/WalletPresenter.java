/*
 * Fetches wallet data for IWalletView through two calls. Both send getRequestBody(null) and both
 * decode into Wallet: getWallet reports via onSuccessWallet, and getMerchantBankCardList reports
 * via onSuccessCardList. The separate view callbacks keep the two results apart even though they
 * share a type. Every failure path dismisses the dialog and calls onError.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IWalletView;

public class WalletPresenter extends BasePresenter<IWalletView> {
    public WalletPresenter(IWalletView mView) {
        super(mView);
    }

    public void getWallet() {
        mView.onLoadDialog();
        addSubscription(mApiService.getWallet(getRequestBody(null)), new SubscriberCallBack<Wallet>() {
            @Override
            protected void onSuccess(Wallet data) {
                mView.onCancelDialog();
                mView.onSuccessWallet(data);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }

    /**
     * The card list is decoded into the same Wallet type as getWallet. Only the view method it
     * reaches, onSuccessCardList, marks it as the card list.
     */
    public void getMerchantBankCardList() {
        mView.onLoadDialog();
        addSubscription(mApiService.getMerchantBankCardList(getRequestBody(null)), new SubscriberCallBack<Wallet>() {
            @Override
            protected void onSuccess(Wallet data) {
                mView.onCancelDialog();
                mView.onSuccessCardList(data);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
}
