/*
 * Loads orders for a generic view: getOrderList shows the loading dialog, posts the caller's
 * OrderListRequest and closes the dialog whichever callback fires.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.request.OrderListRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;

public class OrderListMyPresenter extends BasePresenter<IView> {
    public OrderListMyPresenter(IView iView) {
        super(iView);
    }


    public void getOrderList(OrderListRequest orderListRequest) {

        mView.onLoadDialog();
        // The Order result goes to onSuccess and errors go to onError; a failure response is not
        // forwarded, so the view gets neither callback in that case.
        addSubscription(mApiService.getOrderList(getRequestBody(orderListRequest)), new SubscriberCallBack<Order>() {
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

}
