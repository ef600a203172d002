/*
 * Backs a web-view screen with three requests: the merchant QR code, an invite code tagged with a
 * caller-supplied type, and a page URL chosen by a type label. The first two report a ShopCode
 * through onSuccess, and getUrl reports ServiceAgreements through onSuccessURL. Each request opens
 * the loading dialog and closes it in every callback. None of the onFailure handlers sends
 * onError.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.ShopCode;
import com.belridor.huhumerchant.model.request.MoreRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IWebViewView;

import rx.Observable;

public class WebViewPresenter extends BasePresenter<IWebViewView> {
    public WebViewPresenter(IWebViewView mView) {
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
                // type is copied onto the ShopCode so onSuccess can tell invite results from plain
                // QR code results, which share the same callback and entity type.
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

    /**
     * Maps a type label to an endpoint, and only the one label checked below is mapped. The
     * literal is the receiver of equals, so a null type is simply unmatched rather than throwing.
     */
    public void getUrl(String type) {
        Observable<BaseResponse<ServiceAgreements>> observable = null;
        if ("推广攻略".equals(type)) {
            observable = mApiService.getPromotionStrategyUrl(getRequestBody(null));
        }

        // Returning before onLoadDialog means an unmapped type opens no dialog and makes no call,
        // so the view gets no callback at all.
        if (observable == null) {
            return;
        }
        mView.onLoadDialog();
        addSubscription(observable, new SubscriberCallBack<ServiceAgreements>() {

            @Override
            protected void onSuccess(ServiceAgreements data) {
                mView.onCancelDialog();
                // The URL result goes to onSuccessURL, separate from the ShopCode results on
                // onSuccess.
                mView.onSuccessURL(data);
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
