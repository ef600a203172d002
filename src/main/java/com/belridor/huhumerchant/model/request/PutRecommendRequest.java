/*
 * Sets the recommend flag of one goods item by id, as an int.
 */
package com.belridor.huhumerchant.model.request;

public class PutRecommendRequest {
    public  int goodsId;
    public  int isRecommend;
}
