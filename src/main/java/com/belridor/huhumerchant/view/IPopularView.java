/*
 * Passes T through to IView, so the inherited onSuccess takes T; adds a callback delivering a
 * Wallet.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.Wallet;

public interface IPopularView<T> extends IView<T> {
    void onSuccessWallet(Wallet wallet);
}
