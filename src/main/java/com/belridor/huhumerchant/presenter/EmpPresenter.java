/*
 * Runs the clerk management calls for one IEmpView: list, remove, add, forbid and permission edit.
 * Each method opens a loading dialog, builds the body from a ClerkRequest with getRequestBody, and
 * subscribes through addSubscription with a callback typed to ClerkList. Every callback closes the
 * dialog. Success passes the ClerkList to a view callback chosen per method, and an error calls
 * onError, while a server failure only closes the dialog. The methods keep no state of their own
 * between calls.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.ClerkList;
import com.belridor.huhumerchant.model.request.ClerkRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IEmpView;

public class EmpPresenter extends BasePresenter<IEmpView> {
    public EmpPresenter(IEmpView mView) {
        super(mView);
    }
    /** * 雇员列表 *@param requestBody  */
    public void getClerkList(ClerkRequest requestBody, final int requestTag){
        // The dialog opened here is closed in all three callbacks; a new branch must keep that
        // pairing or the dialog stays on screen.
        mView.onLoadDialog();
        addSubscription(mApiService.getClerkList(getRequestBody(requestBody)), new SubscriberCallBack<ClerkList>() {
            @Override
            protected void onSuccess(ClerkList clerkList) {
                mView.onCancelDialog();
                // List results go to onListClerkSuccess, apart from the callbacks used by the
                // change operations.
                mView.onListClerkSuccess(clerkList);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                // A failure closes the dialog without notifying the view, so a rejected request
                // leaves the screen as it was and shows no error from here.
                mView.onCancelDialog();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
    /** * 删除雇员 *@param requestBody  */
    public void getRemoveClerk(ClerkRequest requestBody, final int requestTag){
        mView.onLoadDialog();
        // Same flow as the list call, but the removed result is reported through
        // onRemoveClerkSuccess.
        addSubscription(mApiService.getRemoveClerk(getRequestBody(requestBody)), new SubscriberCallBack<ClerkList>() {
            @Override
            protected void onSuccess(ClerkList clerkList) {
                mView.onCancelDialog();
                mView.onRemoveClerkSuccess(clerkList);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                // As with every method here, a server failure only closes the dialog.
                mView.onCancelDialog();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
    /** * 添加雇员 *@param requestBody  */
    public void getAddClerk(ClerkRequest requestBody, final int requestTag){
        mView.onLoadDialog();
        // Uses the same getAddClerk API call as EmpAddPresenter.getClerkAdd, but reports to this
        // presenter's IEmpView.
        addSubscription(mApiService.getAddClerk(getRequestBody(requestBody)), new SubscriberCallBack<ClerkList>() {
            @Override
            protected void onSuccess(ClerkList clerkList) {
                mView.onCancelDialog();
                mView.onRemoveClerkSuccess(clerkList);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
    /** * 禁用雇员 *@param requestBody  */
    public void getForbidClerk(ClerkRequest requestBody, final int requestTag){
        mView.onLoadDialog();
        // Forbidding has its own endpoint and its own view callback, onForbidClerkSuccess.
        addSubscription(mApiService.getForbidClerk(getRequestBody(requestBody)), new SubscriberCallBack<ClerkList>() {
            @Override
            protected void onSuccess(ClerkList clerkList) {
                mView.onCancelDialog();
                mView.onForbidClerkSuccess(clerkList);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
    /** * 修改雇员权限 *@param requestBody  */
    public void getEnableClerkEdit(ClerkRequest requestBody, final int requestTag){
        mView.onLoadDialog();
        // Permission changes report through onEnableClerkSuccess, so the view can refresh the edit
        // right apart from a forbid.
        addSubscription(mApiService.getEnableClerkEdit(getRequestBody(requestBody)), new SubscriberCallBack<ClerkList>() {
            @Override
            protected void onSuccess(ClerkList clerkList) {
                mView.onCancelDialog();
                mView.onEnableClerkSuccess(clerkList);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                // The failed response is ignored here too, so its status code and message do not
                // reach the view.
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
