/*
 * Bank card details tied to a merchant id and a clerk id; BindCardPresenter sends this same type
 * for both its bind call and its unbind call.
 */
package com.belridor.huhumerchant.model.request;

public class BindBankCardRequest {
    public int  bindId;
    public int  merchantId;          //商家id
    public int  clerkId;          //业务员id
    public String realName;
    public String  cardNo;
    public int  cardType;
    public String  reserverMobile;
    public String  bankNname;
}
