/*
 * Backs an IStartOrderView with three independent requests: the manual, an invite URL, and
 * merchant order statistics. Each method opens the loading dialog, sends its request through the
 * shared API service and closes the dialog in every callback. Successful results go to three
 * different view methods, onSuccess, onSuccessInvite and onSuccessStartOrder, while errors all go
 * to onError. Failure responses are dropped once the dialog is closed.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.StartOrder;
import com.belridor.huhumerchant.model.request.StartOrderRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IStartOrderView;

public class MineFragmentPresenter extends BasePresenter<IStartOrderView> {
    public MineFragmentPresenter(IStartOrderView iStartOrderView) {
        super(iStartOrderView);
    }


    public void getManual() {

        mView.onLoadDialog();
        // getRequestBody gets null here, so the manual request carries no fields of its own.
        addSubscription(mApiService.getManual(getRequestBody(null)), new SubscriberCallBack<ServiceAgreements>() {
            @Override
            protected void onSuccess(ServiceAgreements serviceAgreements) {
                mView.onCancelDialog();
                mView.onSuccess(serviceAgreements);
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

    public void getInviteMerchantUrl() {

        mView.onLoadDialog();
        // This call and getManual both return a ServiceAgreements, so the separate view callback
        // onSuccessInvite keeps the invite result apart from the manual.
        addSubscription(mApiService.getInviteMerchantUrl(getRequestBody(null)), new SubscriberCallBack<ServiceAgreements>() {
            @Override
            protected void onSuccess(ServiceAgreements serviceAgreements) {
                mView.onCancelDialog();
                mView.onSuccessInvite(serviceAgreements);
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


    public void getStatMerchantOrder(StartOrderRequest startOrderRequest) {

        mView.onLoadDialog();
        // The caller builds the StartOrderRequest; the StartOrder that comes back is handed to
        // onSuccessStartOrder.
        addSubscription(mApiService.getStatMerchantOrder(getRequestBody(startOrderRequest)), new SubscriberCallBack<StartOrder>() {
            @Override
            protected void onSuccess(StartOrder startOrder) {
                mView.onCancelDialog();
                mView.onSuccessStartOrder(startOrder);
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
