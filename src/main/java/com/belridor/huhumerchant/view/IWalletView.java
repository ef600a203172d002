/*
 * Standalone; wallet and card list results both arrive as T, with its own error and dialog hooks.
 */
package com.belridor.huhumerchant.view;

public interface IWalletView<T> {
    void onSuccessWallet(T wallet);
    void onSuccessCardList(T wallet);
    void onError();
    void onLoadDialog();
    void onCancelDialog();
}
