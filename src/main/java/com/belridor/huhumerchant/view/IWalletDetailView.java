/*
 * Extends raw IView with one callback delivering a CashDetailResponse.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.response.CashDetailResponse;

public interface IWalletDetailView extends IView {
    void onSuccessCash(CashDetailResponse cashDetailResponse);
}
