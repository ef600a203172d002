/*
 * Base view contract: a typed success result, an argument-free error, and loading dialog show and
 * hide hooks.
 */
package com.belridor.huhumerchant.view;

public interface IView<T> {
    void onSuccess(T t);
    void onError();
    void onLoadDialog();
    void onCancelDialog();
}
