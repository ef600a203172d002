/*
 * Paged goods query filters; one constructor sets only the goods id, and the other leaves every
 * field at its default.
 */
package com.belridor.huhumerchant.model.request;

public class GoodsListRequest extends BaseRequest{
  public  String goodsId;
  public  int orderType;
  public  int categoryId;
  public int saleStatus;
  public  int merchantId;

  public GoodsListRequest(String goodsId){
      this.goodsId = goodsId;
  }
  public GoodsListRequest(){

  }
}
