/*
 * Extends raw IView with two callbacks: one receives an SmsCode, the other a UserInfo.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.SmsCode;
import com.belridor.huhumerchant.model.entity.UserInfo;

public interface ILoginView extends IView {
        void onSmsCodeSuccess(SmsCode smsCode);
        void onLoginSuccess(UserInfo userInfo);
}
