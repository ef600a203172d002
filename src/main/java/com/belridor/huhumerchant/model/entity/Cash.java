/*
 * Read-only withdrawal record. The creation time is a long and the amount is a double, so callers
 * format both for display.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 一条提现记录
 */
public class Cash extends BaseEntity {

    private String statusDesc;
    private long createTime;
    private double withdrawAmount;

    public String getStatusDesc() {
        return statusDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }
}
