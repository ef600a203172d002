/*
 * Drives the pending-orders screen. It loads the list of new orders, accepts or rejects a single
 * order, and switches the clerk's work status, each through one request on mApiService. Every
 * method follows the same order: it shows the loading dialog, registers the request with
 * addSubscription, and then, in each of the three callback paths, dismisses the dialog before
 * telling the view the outcome. The row position or work status passed in is captured by the
 * callback and handed back to the view. The view can therefore update the matching row or status
 * without keeping its own record of the pending action.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.request.AmountRequest;
import com.belridor.huhumerchant.model.request.OrderListRequest;
import com.belridor.huhumerchant.model.request.OrderReceiveRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IOrderNewView;

public class OrderNewListPresenter extends BasePresenter<IOrderNewView> {
    public OrderNewListPresenter(IOrderNewView mView) {
        super(mView);
    }

    /**
     * 获取待处理订单
     *
     * @param req
     */
    public void getNewOrderList(OrderListRequest req) {
        mView.onLoadDialog();
        addSubscription(mApiService.getNewOrderList(getRequestBody(req)), new SubscriberCallBack<Order>() {

            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                mView.onSuccessListOrder(order);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                // Both failure paths end in the same onErrorListOrder call, so the view gets one
                // list-error signal whichever path ran.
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
     * 订单接单
     *
     * @param req
     */
    public void getOrderReceive(OrderReceiveRequest req, int pos) {
        mView.onLoadDialog();
        addSubscription(mApiService.getOrderReceive(getRequestBody(req)), new SubscriberCallBack<Order>() {

            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                // Only pos goes back to the view, not the returned Order, so the view acts on the
                // row by index; pos must still point at the same row when the response arrives.
                mView.onReceiveOrder(pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse res) {
                // On this path only the dialog is dismissed; the view gets neither onError nor
                // onReceiveOrder.
                mView.onCancelDialog();
            }
        });
    }
    /**
     * 订单拒绝
     *
     * @param req
     */
    public void getOrderCancel(OrderReceiveRequest req, int pos) {
        mView.onLoadDialog();
        addSubscription(mApiService.getOrderCancel(getRequestBody(req)), new SubscriberCallBack<Order>() {

            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                // As with accepting, the view learns only the position; the response body is not
                // used.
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

    public void getClerkWork(AmountRequest req) {
        mView.onLoadDialog();
        addSubscription(mApiService.getClerkWork(getRequestBody(req)), new SubscriberCallBack<BaseEntity>() {

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                mView.onCancelDialog();
                // The requested workStatus is echoed back instead of anything read from the
                // response, e.g. a request with workStatus 1 results in onClerkWork(1).
                mView.onClerkWork(req.workStatus);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
                // Here the view gets both the generic onError and onClerkWorkErr with the same
                // workStatus that was requested; the onFailure path below sends only
                // onClerkWorkErr.
                mView.onClerkWorkErr(req.workStatus);
            }

            @Override
            protected void onFailure(BaseResponse res) {
                mView.onCancelDialog();
                mView.onClerkWorkErr(req.workStatus);
            }
        });
    }


}
