/*
 * Does not extend IView, so it declares its own onError, onLoadDialog and onCancelDialog; order
 * actions pass a list position, clerk work callbacks a workStatus.
 */
package com.belridor.huhumerchant.view;

public interface IOrderNewView<T> {
    void onSuccessListOrder(T order);

    void onErrorListOrder();

    void onError();
    void onLoadDialog();
    void onReceiveOrder(int position);
    void onClerkWork(int workStatus);
    void onClerkWorkErr(int workStatus);
    void onCancelDialog();
    void onCancelOrder(int position);
}
