/*
 * Sets the top flag of one goods item by id, as an int.
 */
package com.belridor.huhumerchant.model.request;

public class TopRequest {
    public  int goodsId;
    public  int isTop;


}
