/*
 * Sends a feedback request through the shared API service and reports the outcome to a plain
 * IView. The loading dialog opens before the call and closes in each of the three callback
 * branches. Only the success and error branches pass anything on to the view; the failure branch
 * just closes the dialog.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.request.FeedBackRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class FeedBackPresenter extends BasePresenter<IView> {
    public FeedBackPresenter(IView iView) {
        super(iView);
    }

    public void getFeedback(FeedBackRequest request) {
        mView.onLoadDialog();
        addSubscription(mApiService.getFeedBack(getRequestBody(request)), new SubscriberCallBack<BaseEntity>() {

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
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }
}
