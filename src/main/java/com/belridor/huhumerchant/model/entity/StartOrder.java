/*
 * Order statistics: average order amount, order count and total amount, all read-only Strings.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 订单统计（直接 setText，所以是 String）
 */
public class StartOrder extends BaseEntity {

    private String perOrderAmount;
    private String orderNumber;
    private String totalAmount;

    public String getPerOrderAmount() {
        return perOrderAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
