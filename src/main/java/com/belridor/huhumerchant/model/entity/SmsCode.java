/*
 * Pairs an SMS verifyId with its verifyCode, both as public Strings.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 短信返回
 */
public class SmsCode extends BaseEntity {

    public String verifyId;
    public String verifyCode;
}
