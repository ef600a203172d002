/*
 * Pairs a merchant id with an SMS receipt flag held as an int.
 */
package com.belridor.huhumerchant.model.request;

public class MoreRequest {
    public  int merchantId;
    public  int isReceivesms;
}
