/*
 * Passes T through to IView; adds a StartOrder callback and an invite callback typed T.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.StartOrder;

public interface IStartOrderView<T> extends IView<T>{
    void onSuccessStartOrder(StartOrder startOrder);
    void onSuccessInvite(T t);
}
