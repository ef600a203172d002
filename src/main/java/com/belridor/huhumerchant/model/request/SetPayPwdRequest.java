/*
 * New payment password, the old password, and the verification id and code.
 */
package com.belridor.huhumerchant.model.request;

public class SetPayPwdRequest {
    //支付密码
    public String payPasswd;
    //原密码
    public String oldPasswd;
    //验证码验证id
    public String verifyId;
    //验证码
    public String verifyCode;

}
