/*
 * Paged order query by clerk and status, or a lookup by order number; each constructor sets only
 * its own fields and leaves the rest at their defaults, with paging coming from BaseRequest.
 */
package com.belridor.huhumerchant.model.request;

public class OrderListRequest extends BaseRequest{

    public int clerkId;
    public int orderStatus;
    public String orderNo;

    public OrderListRequest(String orderNo) {
        this.orderNo =  orderNo;
    }
    public OrderListRequest(){
    }


    public OrderListRequest(int clerkId, int orderStatus, int pageIndex, int pageNumber) {
        this.clerkId = clerkId;
        this.orderStatus = orderStatus;
        this.pageIndex = pageIndex;
        this.pageNumber = pageNumber;
    }

    /**
     * pageNumber is not set here, so it keeps BaseRequest's default of 10.
     */
    public OrderListRequest(int clerkId, int orderStatus, int pageIndex) {
        this.clerkId = clerkId;
        this.orderStatus = orderStatus;
        this.pageIndex = pageIndex;
    }
}
