/*
 * Login credentials: mobile number, password, and the verification id and code.
 */
package com.belridor.huhumerchant.model.request;

public class LoginRequest {
    //手机号码
    public String mobile;
    //登录密码
    public String loginPasswd;
    //验证码验证id
    public String verifyId;
    //验证码
    public String verifyCode;
}
