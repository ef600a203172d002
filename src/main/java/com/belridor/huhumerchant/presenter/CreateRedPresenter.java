/*
 * Drives the red envelope screen through three calls: creating an envelope, fetching the service
 * agreement link, and fetching the merchant's envelope rules. Each call opens a loading dialog,
 * builds a body with getRequestBody, and subscribes through addSubscription. Every callback closes
 * the dialog. Each result goes to its own view callback, so the screen knows which request
 * finished. The two lookups need no request object.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.CreateRed;
import com.belridor.huhumerchant.model.entity.RedenvelopeRule;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.request.CreateRedRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.ICreateRedView;

public class CreateRedPresenter  extends BasePresenter<ICreateRedView> {
    public CreateRedPresenter(ICreateRedView mView) {
        super(mView);
    }
    /** * 创建红包 *@param requestBody  */
    public void getSendRedEnvelope(CreateRedRequest requestBody){
        mView.onLoadDialog();
        // Both failure and error end in onError here, so the view cannot tell a rejected envelope
        // from a failed call.
        addSubscription(mApiService.getSendRedEnvelope(getRequestBody(requestBody)), new SubscriberCallBack<CreateRed>() {
            @Override
            protected void onSuccess(CreateRed createRed) {
                mView.onCancelDialog();
                mView.onSuccess(createRed);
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
    /** * 红包获取服务协议 */
    public void getRedenvelopeRuleUrl(){
        mView.onLoadDialog();
        // getRequestBody is called with null because this method takes no request object; the
        // rules call below does the same.
        addSubscription(mApiService.getRedenvelopeRuleUrl(getRequestBody(null)), new SubscriberCallBack<ServiceAgreements>() {
            @Override
            protected void onSuccess(ServiceAgreements serviceAgreements) {
                mView.onCancelDialog();
                // The agreement goes to onSuccessURL, apart from onSuccess and onSuccessRule, so
                // the view can route each result.
                mView.onSuccessURL(serviceAgreements);
            }
            @Override
            protected void onFailure(BaseResponse response) {
                // For both lookups, a server failure only closes the dialog and the view gets no
                // callback, unlike a failed create, which calls onError.
                mView.onCancelDialog();
            }
            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
    /** * 商户红包规则 */
    public void getRedenvelopeRule(){
        mView.onLoadDialog();
        addSubscription(mApiService.getRedenvelopeRule(getRequestBody(null)), new SubscriberCallBack<RedenvelopeRule>() {
            @Override
            protected void onSuccess(RedenvelopeRule redenvelopeRule) {
                mView.onCancelDialog();
                // The rules are delivered through onSuccessRule, separate from the agreement and
                // create results.
                mView.onSuccessRule(redenvelopeRule);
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
}
