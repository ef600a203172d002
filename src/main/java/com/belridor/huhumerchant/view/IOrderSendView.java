/*
 * Does not extend IView; declares its own error and dialog callbacks, plus delivery and cancel
 * callbacks carrying a list position.
 */
package com.belridor.huhumerchant.view;

public interface IOrderSendView<T> {
    void onSuccessListOrder(T order);

    void onErrorListOrder();

    void onError();
    void onLoadDialog();
    void onCancelDialog();
    void onDeliveryOrder(int position);
    void onCancelOrder(int position);
}
