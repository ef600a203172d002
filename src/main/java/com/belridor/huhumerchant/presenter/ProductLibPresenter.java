/*
 * Backs the product library screen, where a merchant browses shared product categories and their
 * goods and brings goods into the shop, singly or in a batch. Each method sends one request
 * through mApiService and follows the same sequence: it shows the loading dialog, registers the
 * request with addSubscription, dismisses the dialog in whichever callback runs, and then passes
 * the result to a dedicated view method. Results are handed on unchanged, except in the
 * shop-category call, which extracts only the category list. In every method the onFailure path
 * dismisses the dialog without calling any view error method.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.ProductLib;
import com.belridor.huhumerchant.model.request.AddProductLibBatchRequest;
import com.belridor.huhumerchant.model.request.AddProductLibRequest;
import com.belridor.huhumerchant.model.request.CategoreRequest;
import com.belridor.huhumerchant.model.request.GoodsListRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IProductLibView;

public class ProductLibPresenter extends BasePresenter<IProductLibView> {
    public ProductLibPresenter(IProductLibView mView) {
        super(mView);
    }

    /**
     * 获取产品分类列表
     *
     * @param req
     */
    public void getBasegoodsCategory(CategoreRequest req) {
        mView.onLoadDialog();
        addSubscription(mApiService.getBasegoodsCategory(getRequestBody(req)), new SubscriberCallBack<ProductLib>() {

            @Override
            protected void onSuccess(ProductLib productLib) {
                mView.onCancelDialog();
                // The whole ProductLib from the category request goes to onSuccessCategory, which
                // is kept separate from onSuccessProductLib so the view can tell category data
                // from goods data.
                mView.onSuccessCategory(productLib);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 获取已引入的分类（本店）
     */
    public void getMerchantGoodsCategory() {
        mView.onLoadDialog();
        // No request object is sent here, so getRequestBody receives null; ProductTypePresenter
        // calls the same getGoodsMerchantCategory endpoint with a CategoreRequest.
        addSubscription(mApiService.getGoodsMerchantCategory(getRequestBody(null)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goodsList) {
                mView.onCancelDialog();
                // Only the category list of the GoodsList reaches the view; the rest of the
                // response is dropped.
                mView.onSuccessMerchantGoodsCategory(goodsList.getCategoryList());
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 获取产品分类商品列表
     *
     * @param req
     */
    public void getGoodsLibraryList(GoodsListRequest req) {
        mView.onLoadDialog();
        // The method is named getGoodsLibraryList but calls the getBasegoodsList endpoint; the
        // view receives the ProductLib as it arrives.
        addSubscription(mApiService.getBasegoodsList(getRequestBody(req)), new SubscriberCallBack<ProductLib>() {

            @Override
            protected void onSuccess(ProductLib productLib) {
                mView.onCancelDialog();
                mView.onSuccessProductLib(productLib);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
            }
        });
    }



    /***
     * 引入商品
     * @param req
     */
    public void getAddBasegoods(AddProductLibRequest req) {
        mView.onLoadDialog();
        addSubscription(mApiService.getAddBasegoods(getRequestBody(req)), new SubscriberCallBack<ProductLib>() {

            @Override
            protected void onSuccess(ProductLib response) {
                mView.onCancelDialog();
                // The response to a single import goes to onSuccessAddBasegoods. The batch variant
                // below reports through onSuccessBatchAddBasegoods, so the view can handle the two
                // outcomes apart.
                mView.onSuccessAddBasegoods(response);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
            }
        });
    }

    /***
     * 批量引入商品
     * @param req
     */
    public void getBatchAddBasegoods(AddProductLibBatchRequest req) {
        mView.onLoadDialog();
        // The batch request type differs from the single one (AddProductLibBatchRequest versus
        // AddProductLibRequest), but the response type and callback shape are the same.
        addSubscription(mApiService.getBatchAddBasegoods(getRequestBody(req)), new SubscriberCallBack<ProductLib>() {

            @Override
            protected void onSuccess(ProductLib response) {
                mView.onCancelDialog();
                mView.onSuccessBatchAddBasegoods(response);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
            }
        });
    }

}
