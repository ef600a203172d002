/*
 * Sends merchant edits for a generic view: a profile change that returns UserInfo, and delivery
 * distance and delivery amount settings that each return a BaseEntity. Each method opens the
 * loading dialog, posts the caller's request and closes the dialog in every callback. All three
 * results reach the same onSuccess, so the view can tell the profile change from the delivery
 * settings only by type, and cannot tell the two delivery setters apart that way.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.request.AmountRequest;
import com.belridor.huhumerchant.model.request.VerificationRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class ModifyMerchantPresenter extends BasePresenter<IView> {
    public ModifyMerchantPresenter(IView iView) {
        super(iView);
    }

    public void getModifyMerchant(VerificationRequest request) {

        mView.onLoadDialog();
        // The UserInfo taken from the response is passed on, not the request that was sent.
        addSubscription(mApiService.getModifyMerchant(getRequestBody(request)), new SubscriberCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo userInfo) {
                mView.onCancelDialog();
                mView.onSuccess(userInfo);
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

    public void setDeliveryDistance(AmountRequest request) {

        mView.onLoadDialog();
        // The caller fills the AmountRequest before calling; this presenter adds nothing to it.
        addSubscription(mApiService.getDeliveryDistance(getRequestBody(request)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                mView.onCancelDialog();
                mView.onSuccess(baseEntity);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                // A failure response closes the dialog but reaches neither onSuccess nor onError.
                mView.onCancelDialog();
            }
        });
    }

    public void setDeliveryAmount(AmountRequest request) {

        mView.onLoadDialog();
        // Same flow as setDeliveryDistance, sent to the getDeliveryAmount endpoint with the same
        // request type.
        addSubscription(mApiService.getDeliveryAmount(getRequestBody(request)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                mView.onCancelDialog();
                mView.onSuccess(baseEntity);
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
