package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.Wallet;

/**
 * Standalone contract; withdraw and unbind results share T, and wallet data is typed.
 */
public interface IWithdrawView<T> {
    void onSuccessWithdraw(T orderStatuses);
    void onSuccessWallet(Wallet wallet);
    void onSuccessUnBindCard(T orderStatuses);
    void onError();
    void onLoadDialog();
    void onCancelDialog();
}
