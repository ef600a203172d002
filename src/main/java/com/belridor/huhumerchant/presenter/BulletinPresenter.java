/*
 * Saves the bulletin text and reports back to the view. It opens a loading dialog, builds the body
 * from the BulletinRequest with getRequestBody, and subscribes through addSubscription. Every
 * callback closes the dialog. Success passes the returned BaseEntity to onSuccess, and an error
 * calls onError.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.request.BulletinRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class BulletinPresenter extends BasePresenter<IView> {
    public BulletinPresenter(IView mView) {
        super(mView);
    }
    /** * 保存公告 *@param requestBody  */
    public void setBulletin( BulletinRequest requestBody){
        mView.onLoadDialog();
        addSubscription(mApiService.setBulletin(getRequestBody(requestBody)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                mView.onCancelDialog();
                mView.onSuccess(baseEntity);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                // A server failure only closes the dialog; unlike onError, the view gets no
                // callback, so it cannot react to the rejection.
                mView.onCancelDialog();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
}
