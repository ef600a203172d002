/*
 * Delivery distance and delivery fee settings plus a work status; the constructor starts both
 * amounts at the string "0" rather than null.
 */
package com.belridor.huhumerchant.model.request;

public class AmountRequest {
    public String deliveryDistance;
    public String deliveryAmount;
    public int workStatus;

    public AmountRequest(){
        this.deliveryDistance = "0";
        this.deliveryAmount = "0";
    }
}
