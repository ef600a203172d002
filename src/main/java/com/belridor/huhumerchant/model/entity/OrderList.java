/*
 * Read-only order record with customer, amount, time and courier fields and its list of goods
 * lines. The only mutable part is the public packup field, which list code can flip directly.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 一个订单（时间为毫秒时间戳）
 */
public class OrderList extends BaseEntity {

    private int orderId;
    private int orderStatus;
    /**
     * A daily sequence count and an item count, both plain ints with no range checked here.
     */
    private int todayCount;
    private int count;
    private String consigneeName;
    private String consigneeTele;
    private String address;
    /**
     * All four amounts are Strings, so they can be shown as they are, but arithmetic on them needs
     * parsing.
     */
    private String orderAmount;
    private String payAmount;
    private String commissionAmount;
    private String merchantAmount;
    private long createTime;
    private long paymentTime;
    /**
     * Unlike the two long timestamps above, this time is kept as a String.
     */
    private String useTime;
    private String deliveryName;
    private String deliveryMobile;
    /**
     * Starts empty, so expanding an order with no goods shows nothing instead of failing on null.
     */
    private List<GoodsInfo> orderDetailList = new ArrayList<>();

    /** 客户端状态：0 收起，1 展开商品列表 */
    public int packup;

    public int getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getCount() {
        return count;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeTele() {
        return consigneeTele;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getMerchantAmount() {
        return merchantAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public List<GoodsInfo> getOrderDetailList() {
        return orderDetailList;
    }
}
