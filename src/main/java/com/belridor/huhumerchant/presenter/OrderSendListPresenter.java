/*
 * Drives the to-deliver orders screen. It loads orders awaiting delivery, marks one as delivered,
 * or cancels one, each as a single request on mApiService. Each method shows the loading dialog,
 * registers the request with addSubscription, and in every callback path dismisses the dialog
 * before reporting to the view. The list position passed to the action methods is captured by the
 * callback and returned to the view on success.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.request.OrderListRequest;
import com.belridor.huhumerchant.model.request.OrderReceiveRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IOrderSendView;

public class OrderSendListPresenter extends BasePresenter<IOrderSendView> {
    public OrderSendListPresenter(IOrderSendView mView) {
        super(mView);
    }

    /**
     * 获取待送餐订单
     *
     * @param req
     */
    public void getDeliveryOrderList(OrderListRequest req) {
        mView.onLoadDialog();
        addSubscription(mApiService.getDeliveryOrderList(getRequestBody(req)), new SubscriberCallBack<Order>() {

            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                mView.onSuccessListOrder(order);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                // Both failure paths report the same list error, so the view shows one error state
                // whichever path ran.
                mView.onErrorListOrder();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
                mView.onErrorListOrder();
            }
        });
    }

    /**
     * 订单送餐
     *
     * @param req
     */
    public void getOrderDelivery(OrderReceiveRequest req, int pos) {
        mView.onLoadDialog();
        addSubscription(mApiService.getOrderDelivery(getRequestBody(req)), new SubscriberCallBack<Order>() {

            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                // The returned Order is ignored and only pos reaches the view, so pos should still
                // index the same row when the response arrives.
                mView.onDeliveryOrder(pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                // The dialog is dismissed here, but neither onError nor onDeliveryOrder is called.
                mView.onCancelDialog();
            }
        });
    }
    /**
     * 订单取消
     *
     * @param req
     */
    public void getOrderCancel(OrderReceiveRequest req, int pos) {
        mView.onLoadDialog();
        // This is the same getOrderCancel endpoint that OrderNewListPresenter uses; only the view
        // interface that receives onCancelOrder(pos) differs.
        addSubscription(mApiService.getOrderCancel(getRequestBody(req)), new SubscriberCallBack<Order>() {

            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                mView.onCancelOrder(pos);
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
