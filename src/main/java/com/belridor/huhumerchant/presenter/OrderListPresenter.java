package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.request.AmountRequest;
import com.belridor.huhumerchant.model.request.OrderListRequest;
import com.belridor.huhumerchant.model.request.OrderReceiveRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IOrderList;

/**
 * Handles an order list view with two list loads (new orders and delivery orders), three per-order
 * actions (receive, deliver and cancel), and a clerk work-status switch. Every method opens the
 * loading dialog, posts the caller's request and closes the dialog in every callback. The
 * per-order actions take a list position pos, which the callback captures and hands back on
 * success so the view knows which row the result belongs to; the Order in their reply is not used.
 */
public class OrderListPresenter extends BasePresenter<IOrderList> {
    public OrderListPresenter(IOrderList iOrderList) {
        super(iOrderList);
    }


    public void getNewOrderList(OrderListRequest orderListRequest) {

        mView.onLoadDialog();
        // Both list loads deliver their Order through the same onSuccess, so the view must
        // remember which list it asked for.
        addSubscription(mApiService.getNewOrderList(getRequestBody(orderListRequest)), new SubscriberCallBack<Order>() {
            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                mView.onSuccess(order);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
            }
        });

    }

    public void getDeliveryOrderList(OrderListRequest orderListRequest) {

        mView.onLoadDialog();
        addSubscription(mApiService.getDeliveryOrderList(getRequestBody(orderListRequest)), new SubscriberCallBack<Order>() {
            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                mView.onSuccess(order);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
            }
        });

    }

    /**
     * pos is effectively final and captured by the anonymous callback, then returned unchanged;
     * for example, receiving the order at position 3 ends in onReceiveOrder(3).
     */
    public void getOrderReceive(OrderReceiveRequest orderReceiveRequest, int pos) {

        mView.onLoadDialog();
        addSubscription(mApiService.getOrderReceive(getRequestBody(orderReceiveRequest)), new SubscriberCallBack<Order>() {
            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                // The Order in the reply is ignored; only the position is passed on.
                mView.onReceiveOrder(pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
            }
        });

    }

    /**
     * Same pattern as getOrderReceive; success calls onDeliveryOrder(pos).
     */
    public void getOrderDelivery(OrderReceiveRequest orderReceiveRequest, int pos) {

        mView.onLoadDialog();
        addSubscription(mApiService.getOrderDelivery(getRequestBody(orderReceiveRequest)), new SubscriberCallBack<Order>() {
            @Override
            protected void onSuccess(Order order) {
                mView.onCancelDialog();
                mView.onDeliveryOrder(pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
            }
        });

    }

    /**
     * Same pattern again, with success calling onCancelOrder(pos); on error or failure no callback
     * receives the position.
     */
    public void getOrderCancel(OrderReceiveRequest orderReceiveRequest, int pos) {

        mView.onLoadDialog();
        addSubscription(mApiService.getOrderCancel(getRequestBody(orderReceiveRequest)), new SubscriberCallBack<Order>() {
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
            protected void onFailure(BaseResponse baseResponse) {
                mView.onCancelDialog();
            }
        });

    }

    /**
     * Every callback reads the requested workStatus from the request, because the reply is a bare
     * BaseEntity.
     */
    public void getClerkWork(AmountRequest request) {

        mView.onLoadDialog();
        addSubscription(mApiService.getClerkWork(getRequestBody(request)), new SubscriberCallBack<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                mView.onCancelDialog();
                // Success reports the status that was sent as the new status.
                mView.onClerkWork(request.workStatus);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
                // onClerkWorkErr gets the status that was attempted, so the view learns which
                // change did not take effect; onError is called before it.
                mView.onClerkWorkErr(request.workStatus);
            }

            @Override
            protected void onFailure(BaseResponse baseResponse) {
                // A failure response skips onError but still calls onClerkWorkErr, so the view
                // hears about the failed switch in both the error and the failure case.
                mView.onCancelDialog();
                mView.onClerkWorkErr(request.workStatus);
            }
        });

    }
}
