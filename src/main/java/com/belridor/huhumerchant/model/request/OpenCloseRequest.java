/*
 * Sets the sale state of one goods item by id, as an int flag.
 */
package com.belridor.huhumerchant.model.request;

public class OpenCloseRequest {
    public  int goodsId;
    public  int isSale;
}
