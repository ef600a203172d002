/*
 * Loads QR code data for a plain IView: getMerchantQrcode fetches the merchant's own code and
 * getMerchantInviteMerchant fetches an invite code. Both show the loading dialog, post the
 * MoreRequest through getRequestBody, and dismiss the dialog in every callback before reporting a
 * ShopCode to onSuccess.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.ShopCode;
import com.belridor.huhumerchant.model.request.MoreRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class ShopCodePresenter extends BasePresenter<IView> {
    public ShopCodePresenter(IView mView) {
        super(mView);
    }

    public void getMerchantQrcode(MoreRequest data) {
        mView.onLoadDialog();
        addSubscription(mApiService.getMerchantQrcode(getRequestBody(data)), new SubscriberCallBack<ShopCode>() {
            @Override
            protected void onSuccess(ShopCode data) {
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
                // onFailure only dismisses the dialog; onError is not sent on this path.
                mView.onCancelDialog();
            }
        });
    }

    public void getMerchantInviteMerchant(MoreRequest data, final int type) {
        mView.onLoadDialog();
        addSubscription(mApiService.getMerchantInviteMerchant(getRequestBody(data)), new SubscriberCallBack<ShopCode>() {
            @Override
            protected void onSuccess(ShopCode data) {
                mView.onCancelDialog();
                // The caller's type is written onto the returned ShopCode before it reaches the
                // view, so results sharing onSuccess can be told apart. For example, calling with
                // type 2 delivers a ShopCode whose type is 2.
                data.type = type;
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
