/*
 * Serves an IMoreView with three requests: switching SMS receipt, fetching the service agreements
 * and checking the app version. Each method opens the loading dialog, sends its request and closes
 * the dialog in every callback. Each success goes to its own IMoreView method, onReceivesms,
 * onServiceAgreements or onVersion, and errors all go to onError. Failure responses only close the
 * dialog.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.request.MoreRequest;
import com.belridor.huhumerchant.model.request.VersionRequest;
import com.belridor.huhumerchant.model.response.AppVersionResponse;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IMoreView;

public class MorePresenter extends BasePresenter<IMoreView> {
    public MorePresenter(IMoreView iMoreView) {
        super(iMoreView);
    }


    public void setReceivesms(MoreRequest request) {


        mView.onLoadDialog();
        // The returned BaseEntity is ignored; on success the view is given request.isReceivesms,
        // the value it asked for, rather than anything read from the response.
        addSubscription(mApiService.setReceivesms(getRequestBody(request)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                mView.onCancelDialog();
                mView.onReceivesms(request.isReceivesms);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                // Because a failure response is dropped here, onReceivesms is called only when the
                // request succeeds.
                mView.onCancelDialog();
            }
        });

    }


    public void getServiceAgreements() {

        mView.onLoadDialog();
        // Same endpoint as ManualPresenter.getServiceAgreements, but the result goes to
        // onServiceAgreements instead of onSuccess.
        addSubscription(mApiService.getServiceAgreements(getRequestBody(null)), new SubscriberCallBack<ServiceAgreements>() {
            @Override
            protected void onSuccess(ServiceAgreements serviceAgreements) {
                mView.onCancelDialog();
                mView.onServiceAgreements(serviceAgreements);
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

    public void getVertion() {


        mView.onLoadDialog();
        // A new VersionRequest is built for each call, and the AppVersionResponse goes to
        // onVersion.
        addSubscription(mApiService.getVersion(getRequestBody(new VersionRequest())), new SubscriberCallBack<AppVersionResponse>() {
            @Override
            protected void onSuccess(AppVersionResponse response) {
                mView.onCancelDialog();
                mView.onVersion(response);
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
