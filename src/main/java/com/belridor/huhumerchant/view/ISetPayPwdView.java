/*
 * Extends raw IView with one callback that receives an SmsCode.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.SmsCode;

public interface ISetPayPwdView extends IView {
    void onSmsCodeSuccess(SmsCode smsCode);
}
