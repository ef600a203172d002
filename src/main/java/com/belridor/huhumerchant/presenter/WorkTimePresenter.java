/*
 * Sends the request given to getWorkTime and reports the result to a plain IView. It follows the
 * same steps as the other presenters: show the loading dialog, subscribe through addSubscription,
 * and close the dialog in every callback. Then it calls onSuccess with the returned entity, or
 * onError on either error path.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.request.WorkTimeRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class WorkTimePresenter extends BasePresenter<IView> {
    public WorkTimePresenter(IView view) {
        super(view);
    }

    public void getWorkTime(WorkTimeRequest mRequest){
        mView.onLoadDialog();
        addSubscription(mApiService.getWorkTime(getRequestBody(mRequest)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity response) {
                mView.onCancelDialog();
                mView.onSuccess(response);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                // The failure response is discarded, so the view gets the same onError as for any
                // other error.
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
}
