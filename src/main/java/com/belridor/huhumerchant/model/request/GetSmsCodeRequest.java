/*
 * Carries the mobile number for an SMS code request.
 */
package com.belridor.huhumerchant.model.request;

public class GetSmsCodeRequest {
    public String mobile;
}
