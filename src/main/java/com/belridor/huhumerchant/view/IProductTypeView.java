/*
 * Success and error callbacks both carry a status int; success also passes the result as T.
 */
package com.belridor.huhumerchant.view;

public interface IProductTypeView<T> {
    void onSuccess(T t,int status);
    void onError(int status);
    void onLoadDialog();
    void onCancelDialog();
}
