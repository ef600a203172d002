/*
 * A shop address held as public String fields, where latitude and longitude are text, unlike the
 * doubles in LocationEvnet.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 店铺地址
 */
public class ShopAddress extends BaseEntity {

    public String addressName;
    public String addressDetail;
    public String addressContent;
    public String latitude;
    public String longitude;
    public String cityCode;
}
