/*
 * Four clerk callbacks on top of raw IView, each receiving the response as T.
 */
package com.belridor.huhumerchant.view;

public interface IEmpView<T> extends IView {
    void onListClerkSuccess(T response);
    void onForbidClerkSuccess(T response);
    void onEnableClerkSuccess(T response);
    void onRemoveClerkSuccess(T response);
}
