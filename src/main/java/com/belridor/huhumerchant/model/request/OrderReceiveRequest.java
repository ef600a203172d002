/*
 * Names one order together with the clerk id and merchant id for it.
 */
package com.belridor.huhumerchant.model.request;

public class OrderReceiveRequest {
    public  int orderId;
    public  int clerkId;
    public  int merchantId;
}
