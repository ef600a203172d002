/*
 * Manages the shop's own product categories: listing, adding, modifying and removing them, each as
 * one request on mApiService built from a CategoreRequest. All four methods share one callback
 * shape. Each dismisses the loading dialog, then calls onSuccess with the category list from the
 * returned GoodsList, or calls onError on either failure path. The caller's type value is passed
 * back untouched with every outcome, so a single pair of view methods can tell which operation
 * finished.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.request.CategoreRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IProductTypeView;

public class ProductTypePresenter extends BasePresenter<IProductTypeView> {
    public ProductTypePresenter(IProductTypeView mView) {
        super(mView);
    }

    /**
     * 本店分类列表
     *
     * @param req
     */
    public void getMerchantGoodsCategory(CategoreRequest req, int type) {
        mView.onLoadDialog();
        addSubscription(mApiService.getGoodsMerchantCategory(getRequestBody(req)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goodsList) {
                mView.onCancelDialog();
                // The view receives only the category list plus type; for example, a call with
                // type 2 ends in either onSuccess(list, 2) or onError(2).
                mView.onSuccess(goodsList.getCategoryList(), type);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError(type);
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
                mView.onError(type);
            }
        });
    }

    public void getAddMerchantGoodsCategory(CategoreRequest req, int type) {
        mView.onLoadDialog();
        addSubscription(mApiService.getAddMerchantGoodsCategory(getRequestBody(req)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goodsList) {
                mView.onCancelDialog();
                // Adding also hands the view the category list taken from the response, through
                // the same onSuccess as listing; only type tells the two apart.
                mView.onSuccess(goodsList.getCategoryList(), type);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError(type);
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
                mView.onError(type);
            }
        });
    }

    public void getModifyMerchantGoodsCategory(CategoreRequest req, int type) {
        mView.onLoadDialog();
        addSubscription(mApiService.getModifyMerchantGoodsCategory(getRequestBody(req)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goodsList) {
                mView.onCancelDialog();
                // Modifying reports through the same onSuccess with the response's category list,
                // so the view handles it like a fresh listing.
                mView.onSuccess(goodsList.getCategoryList(), type);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError(type);
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
                // Unlike ProductLibPresenter, both failure paths here notify the view, via
                // onError(type).
                mView.onError(type);
            }
        });
    }

    public void getRemoveMerchantGoodsCategory(CategoreRequest req, int type) {
        mView.onLoadDialog();
        addSubscription(mApiService.getRemoveMerchantGoodsCategory(getRequestBody(req)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goodsList) {
                mView.onCancelDialog();
                // Removal also reports the category list from the response, not the removed item.
                mView.onSuccess(goodsList.getCategoryList(), type);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError(type);
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
                mView.onError(type);
            }
        });
    }


}
