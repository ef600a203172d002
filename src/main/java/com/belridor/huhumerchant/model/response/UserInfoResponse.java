/*
 * Declares its own data field typed UserInfo, which hides the inherited field of the same name.
 */
package com.belridor.huhumerchant.model.response;

import com.belridor.huhumerchant.model.entity.UserInfo;

public class UserInfoResponse extends BaseResponse {
    public UserInfo data;
}
