/*
 * Saves a new clerk for a plain IView. It opens a loading dialog, builds the body from the
 * ClerkRequest with getRequestBody, and subscribes through addSubscription. Every callback closes
 * the dialog. The returned ClerkList goes to onSuccess, and an error calls onError.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.ClerkList;
import com.belridor.huhumerchant.model.request.ClerkRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class EmpAddPresenter extends BasePresenter<IView> {
    public EmpAddPresenter(IView mView) {
        super(mView);
    }
    /** * 保存雇员 *@param requestBody  */
    public void getClerkAdd(ClerkRequest requestBody, final int requestTag){
        mView.onLoadDialog();
        // Uses the same getAddClerk API call as EmpPresenter.getAddClerk, but reports to a generic
        // IView.
        addSubscription(mApiService.getAddClerk(getRequestBody(requestBody)), new SubscriberCallBack<ClerkList>() {
            @Override
            protected void onSuccess(ClerkList clerkList) {
                mView.onCancelDialog();
                mView.onSuccess(clerkList);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                // A server failure only closes the dialog; the view is not told that the save was
                // refused.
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
