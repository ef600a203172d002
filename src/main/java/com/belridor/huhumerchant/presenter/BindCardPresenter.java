/*
 * Sends bank card bind and unbind calls and reports each outcome to one view. Each method shows a
 * loading dialog, turns the request into a body with getRequestBody, and passes the API call with
 * a callback to addSubscription. Every callback closes the dialog first. Success then hands the
 * returned BankCard to the view, while failure and error both end in onError.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BankCard;
import com.belridor.huhumerchant.model.request.BindBankCardRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class BindCardPresenter extends BasePresenter<IView<BankCard>> {

    /**
     * Takes a raw IView, so the view's BankCard type argument is not checked at this call.
     */
    public BindCardPresenter(IView mView) {
        super(mView);
    }

    /** * 绑定银行卡 *@param requestBody  */
    public void getBindCard(BindBankCardRequest requestBody){
        // Each callback branch below closes this dialog; a new branch that skips onCancelDialog
        // would leave it showing.
        mView.onLoadDialog();
        addSubscription(mApiService.getBindBankCard(getRequestBody(requestBody)), new SubscriberCallBack<BankCard>() {
            @Override
            protected void onSuccess(BankCard bankCard) {
                mView.onCancelDialog();
                mView.onSuccess(bankCard);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                // The failed response is ignored, so its code and message never reach the view.
                mView.onCancelDialog();
                mView.onError();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }





    /** * 解绑银行卡 *@param requestBody  */
    public void getUnBindCard(BindBankCardRequest requestBody){
        mView.onLoadDialog();
        // Same flow as the bind call with a different endpoint, so the view gets the same
        // callbacks for either action.
        addSubscription(mApiService.getUnbindBankCard(getRequestBody(requestBody)), new SubscriberCallBack<BankCard>() {
            @Override
            protected void onSuccess(BankCard bankCard) {
                mView.onCancelDialog();
                mView.onSuccess(bankCard);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
                mView.onError();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
}
