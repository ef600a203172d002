/*
 * Withdrawal of an amount string from an account to a bound card id, sent with the payment
 * password.
 */
package com.belridor.huhumerchant.model.request;

public class WithdrawRequest {
    public  int accountId;
    public  int bindId;
    public  int accountType;
    public  String withdrawAmount;
    public  String payPasswd;
}
