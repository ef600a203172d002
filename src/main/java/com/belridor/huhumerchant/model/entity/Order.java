/*
 * One page of orders plus the total count across all pages, for paging. The order list starts
 * empty, so its getter is non-null unless the field is replaced.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 订单分页列表
 */
public class Order extends BaseEntity {

    private List<OrderList> orderList = new ArrayList<>();
    private int totalCount;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
