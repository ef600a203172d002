/*
 * Backs the promotion goods screen: it loads the promoted goods, pins an item, and cancels a
 * promotion. Each call goes through addSubscription, shows the loading dialog first and closes it
 * in every callback branch. On success the view gets the full GoodsList, the requested isTop with
 * the row position, or a bare onCancelPromotion notice. Error branches call onError; failure
 * branches only close the dialog.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.request.GoodsListRequest;
import com.belridor.huhumerchant.model.request.PromotionRequest;
import com.belridor.huhumerchant.model.request.TopRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IGoodsListPromotionView;

public class GoogsListPromotionPresenter extends BasePresenter<IGoodsListPromotionView<GoodsList>> {
    public GoogsListPromotionPresenter(IGoodsListPromotionView iView) {
        super(iView);
    }

    /**
     * 获取促销商品列表
     *
     * @param goodsListRequest
     */
    public void getPromotionGoodsList(GoodsListRequest goodsListRequest) {
        mView.onLoadDialog();
        addSubscription(mApiService.getPromotionGoodsList(getRequestBody(goodsListRequest)), new SubscriberCallBack<GoodsList>() {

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
                // Failure does not call onError; the view only sees the dialog close.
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
        // Calls the same getGoodsPutTop service method as GoogsListPresenter. On success the
        // requested isTop and pos are returned and the GoodsList is ignored.
        addSubscription(mApiService.getGoodsPutTop(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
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
     * 取消促销商品
     *
     * @param request
     */
    public void getCancelPromotionGoods(PromotionRequest request) {
        mView.onLoadDialog();
        // No position is taken and onCancelPromotion carries no data, so the view gets no row or
        // result to update from.
        addSubscription(mApiService.getCancelPromotionGoods(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                mView.onCancelPromotion();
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
}
