/*
 * Read-only income record: a title, a long creation time and a double amount.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 一条钱包收入记录
 */
public class WalletDetail extends BaseEntity {

    private String title;
    private long createTime;
    private double amount;

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getAmount() {
        return amount;
    }
}
