/*
 * Loads category data for a generic view from two endpoints: business categories as a
 * MerchantCategory and goods categories as a GoodsList. Each call opens the loading dialog first,
 * closes it in every callback, and passes a successful result to onSuccess.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.MerchantCategory;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class MerchantCategoryPresenter extends BasePresenter<IView> {
    public MerchantCategoryPresenter(IView iView) {
        super(iView);
    }

    public void getBusinessCategory() {

        mView.onLoadDialog();
        // Unlike most presenters in this package, onFailure also calls onError here, so the view
        // gets onError for both the error and the failure outcome.
        addSubscription(mApiService.getBusinessCategory(getRequestBody(null)), new SubscriberCallBack<MerchantCategory>() {
            @Override
            protected void onSuccess(MerchantCategory merchantCategory) {
                mView.onCancelDialog();
                mView.onSuccess(merchantCategory);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
                mView.onError();
            }
        });

    }

    public void getMerchantCategory() {

        mView.onLoadDialog();
        // Shares the view's onSuccess with getBusinessCategory; the view has to tell the two apart
        // by the result type, MerchantCategory or GoodsList.
        addSubscription(mApiService.getGoodsMerchantCategory(getRequestBody(null)), new SubscriberCallBack<GoodsList>() {
            @Override
            protected void onSuccess(GoodsList goodsList) {
                mView.onCancelDialog();
                mView.onSuccess(goodsList);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
                mView.onError();
            }
        });

    }

}
