/*
 * Standalone: withdraw and unbind-card results arrive as T and the wallet as a typed Wallet,
 * alongside its own error and dialog callbacks.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.Wallet;

public interface IWithdrawView<T> {
    void onSuccessWithdraw(T response);
    void onSuccessWallet(Wallet wallet);
    void onSuccessUnBindCard(T bankCard);
    void onError();
    void onLoadDialog();
    void onCancelDialog();
}
