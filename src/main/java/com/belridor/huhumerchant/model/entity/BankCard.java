/*
 * Read-only record of one bound bank card, keyed by a bind id and tied to a merchant. It has no
 * setters or constructor that fill it.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 绑定的银行卡
 */
public class BankCard extends BaseEntity {

    private int bindId;
    private int merchantId;
    private String bankName;
    private String cardNo;
    private String realName;

    public int getBindId() {
        return bindId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getRealName() {
        return realName;
    }
}
