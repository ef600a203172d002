/*
 * Describes one base goods item to add under a category, with purchase price, sale price and stock
 * kept as strings.
 */
package com.belridor.huhumerchant.model.request;

public class AddProductLibRequest {

    public int  basegoodsId;
    public int  goodsCategory;
    public String  purchasePrice;
    public String  price;
    public String  inventoryAmount;
}
