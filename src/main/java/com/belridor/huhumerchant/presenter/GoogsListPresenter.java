/*
 * Drives the merchant's goods list screen: loading categories and goods, switching sale state,
 * pinning, recommending, deleting, and looking goods up by scan code. Each public method shows the
 * loading dialog, posts its request through addSubscription, and in every callback branch closes
 * the dialog before notifying the IProductView. Row actions take a pos argument that goes back to
 * the view unchanged, so the view can update that item; these actions never read the response
 * body. Failure branches only close the dialog, except in the scan lookup, which also reports
 * onScanErr.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.ProductLib;
import com.belridor.huhumerchant.model.request.GoodsListRequest;
import com.belridor.huhumerchant.model.request.OpenCloseRequest;
import com.belridor.huhumerchant.model.request.PutRecommendRequest;
import com.belridor.huhumerchant.model.request.ScanRequest;
import com.belridor.huhumerchant.model.request.TopRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IProductView;

public class GoogsListPresenter extends BasePresenter<IProductView<GoodsList>> {
    public GoogsListPresenter(IProductView iView) {
        super(iView);
    }

    /**
     * 获取商家自定义商品分类
     */
    public void getMerchantGoodsCategory() {
        mView.onLoadDialog();
        // No request data is supplied, and only the category list from the response reaches the
        // view; the rest of the GoodsList is ignored.
        addSubscription(mApiService.getGoodsMerchantCategory(getRequestBody(null)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                mView.onGoodsCategory(goods.getCategoryList());
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                // The view gets no error callback here, only the closed dialog.
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 获取商品列表
     *
     * @param goodsListRequest
     */
    public void getGoodsList(GoodsListRequest goodsListRequest) {
        mView.onLoadDialog();
        // The full GoodsList goes to onSuccess, unlike getMerchantGoodsCategory, which passes on
        // only the categories.
        addSubscription(mApiService.getMerchantGoodsList(getRequestBody(goodsListRequest)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                mView.onSuccess(goods);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 商品上下架
     *
     * @param openCloseRequest
     */
    public void getOpenCloseShelve(OpenCloseRequest openCloseRequest, int pos) {
        mView.onLoadDialog();
        addSubscription(mApiService.getOpenCloseShelve(getRequestBody(openCloseRequest)), new SubscriberCallBack<ProductLib>() {

            @Override
            protected void onSuccess(ProductLib productLib) {
                mView.onCancelDialog();
                // The view callback is chosen from the requested isSale, not from the response.
                // For example, isSale 0 calls onOffShelve(0, pos), and any other value such as 1
                // calls onOpenShelve(1, pos).
                if (openCloseRequest.isSale == 0) {
                    mView.onOffShelve(openCloseRequest.isSale, pos);
                } else {
                    mView.onOpenShelve(openCloseRequest.isSale, pos);
                }
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 商品置顶
     *
     * @param request
     */
    public void getGoodsPutTop(TopRequest request, int pos) {
        mView.onLoadDialog();
        addSubscription(mApiService.getGoodsPutTop(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                // The requested isTop is sent back with pos, so the view shows the state that was
                // asked for once the call succeeds; the returned GoodsList is unused.
                mView.onPutTop(request.isTop, pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 商品推荐
     *
     * @param request
     */
    public void getPutRecommend(PutRecommendRequest request, int pos) {
        mView.onLoadDialog();
        addSubscription(mApiService.getGoodsPutRecommend(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                // Same pattern as pinning: the requested isRecommend and pos go back to the view,
                // and the response body is not read.
                mView.onPutRecomment(request.isRecommend, pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 删除商品
     *
     * @param request
     */
    public void getGoodsDelShelve(TopRequest request, int pos) {
        mView.onLoadDialog();
        // Deletion reuses TopRequest as its request type.
        addSubscription(mApiService.getGoodsDelShelve(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                // Only pos is returned, so the view can remove that row.
                mView.onDelShelve(pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 扫码添加商品
     *
     * @param request
     */
    public void getScanBaseGoods(ScanRequest request) {
        mView.onLoadDialog();
        // The lookup result is a single GoodsInfo, not a GoodsList.
        addSubscription(mApiService.getScanBaseGoods(getRequestBody(request)), new SubscriberCallBack<GoodsInfo>() {

            @Override
            protected void onSuccess(GoodsInfo info) {
                mView.onCancelDialog();
                mView.onScan(info);

            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                // Both the error and the failure branch report onScanErr, never onError, so the
                // scan screen has one path for any lookup that does not succeed.
                mView.onScanErr();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
                mView.onScanErr();
            }
        });
    }
}
