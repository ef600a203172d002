/*
 * Order actions report the affected order's list position; clerk work callbacks pass the
 * workStatus on success or error.
 */
package com.belridor.huhumerchant.view;

public interface IOrderList<T> extends IView {
    void onReceiveOrder(int position);
    void onClerkWork(int workStatus);
    void onClerkWorkErr(int workStatus);
    void onDeliveryOrder(int position);
    void onCancelOrder(int position);
}
