/*
 * Promotion settings for one goods id or a list of goods ids; the amount and quantity start as "0"
 * strings and the id list starts empty.
 */
package com.belridor.huhumerchant.model.request;

import java.util.ArrayList;
import java.util.List;

public class PromotionRequest {
    public int promotionType;
    public List<Integer> goodsIdList = new ArrayList<>();
    public String promotionAmout;
    public String promotionQuantity;
    public  int goodsId;

    public PromotionRequest(){

        this.promotionAmout = "0";
        this.promotionQuantity = "0";
    }

}
