/*
 * Fetches app version info for a generic view: getVertion shows the loading dialog, sends a new
 * VersionRequest through the shared API service, and closes the dialog in each of the three
 * callbacks.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.request.VersionRequest;
import com.belridor.huhumerchant.model.response.AppVersionResponse;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class MainPresenter extends BasePresenter<IView> {
    public MainPresenter(IView iView) {
        super(iView);
    }

    public void getVertion() {

        mView.onLoadDialog();
        // Only onSuccess and onError notify the view; onFailure just dismisses the dialog, so the
        // view hears nothing on a failure response.
        addSubscription(mApiService.getVersion(getRequestBody(new VersionRequest())), new SubscriberCallBack<AppVersionResponse>() {
            @Override
            protected void onSuccess(AppVersionResponse response) {
                mView.onCancelDialog();
                mView.onSuccess(response);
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
