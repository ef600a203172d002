/*
 * Sends an UpdateBDRequest for a plain IView and shows the loading dialog for the life of the
 * request.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.request.UpdateBDRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class UpdateBDInfo extends BasePresenter<IView> {
    public UpdateBDInfo(IView mView) {
        super(mView);
    }

    /**
     * The dialog opened here is closed in each of the three callbacks, so every outcome leaves it
     * dismissed.
     */
    public void getUpdateMerchantBaidu(UpdateBDRequest data) {
        mView.onLoadDialog();
        // Posts the UpdateBDRequest to updateMerchantBaidu and reports the plain BaseEntity result
        // through onSuccess.
        addSubscription(mApiService.setUpdateMerchantBaidu(getRequestBody(data)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity data) {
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
                // onFailure closes the dialog without calling onError, so on this path the view
                // receives no result callback.
                mView.onCancelDialog();
            }
        });
    }
}
