/*
 * Loads two documents, the service agreements and the manual, for a generic view. Both methods
 * follow the same steps: open the loading dialog, send a request body built from null, and close
 * the dialog in every callback. Both results arrive through the same onSuccess as a
 * ServiceAgreements, so a view that calls both has to keep track of which request it made.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class ManualPresenter extends BasePresenter<IView> {
    public ManualPresenter(IView iView) {
        super(iView);
    }

    public void getServiceAgreements() {

        mView.onLoadDialog();
        // No request fields are sent; getRequestBody receives null.
        addSubscription(mApiService.getServiceAgreements(getRequestBody(null)), new SubscriberCallBack<ServiceAgreements>() {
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
                // A failure response only closes the dialog and is not forwarded to the view.
                mView.onCancelDialog();
            }
        });

    }
    public void getManual() {

        mView.onLoadDialog();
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

}
