/*
 * Loads two kinds of data for the wallet detail screen from a WalletDetailRequest: wallet entries
 * via getWalletDetail and withdrawal records via getMerchantWithdrawList. Each call wraps its
 * request in the loading dialog and routes its result to a separate view method, so one
 * IWalletDetailView can host both. Both failure callbacks in both methods end in onError.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.request.WalletDetailRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.model.response.CashDetailResponse;
import com.belridor.huhumerchant.model.response.WalletDetailResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IWalletDetailView;

public class WalletDetailPresenter extends BasePresenter<IWalletDetailView> {
    public WalletDetailPresenter(IWalletDetailView mView) {
        super(mView);
    }

    public void getWalletDetail(WalletDetailRequest walletDetailRequest) {
        mView.onLoadDialog();
        addSubscription(mApiService.getWalletDetail(getRequestBody(walletDetailRequest)), new SubscriberCallBack<WalletDetailResponse>() {
            @Override
            protected void onSuccess(WalletDetailResponse data) {
                mView.onCancelDialog();
                // The wallet detail result uses the generic onSuccess; the withdrawal result below
                // uses its own method.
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
                mView.onError();
            }
        });
    }

    /**
     * Sends the same request type as getWalletDetail but to the withdraw-list endpoint, decoding
     * the reply as CashDetailResponse.
     */
    public void getMerchantWithdrawList(WalletDetailRequest walletDetailRequest) {
        mView.onLoadDialog();
        addSubscription(mApiService.getMerchantWithdrawList(getRequestBody(walletDetailRequest)), new SubscriberCallBack<CashDetailResponse>() {
            @Override
            protected void onSuccess(CashDetailResponse data) {
                mView.onCancelDialog();
                // Withdrawal data goes to onSuccessCash, which keeps it apart from the
                // WalletDetailResponse delivered by getWalletDetail.
                mView.onSuccessCash(data);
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
