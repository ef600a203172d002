/*
 * Carries a located position in public mutable fields, with latitude and lontitude as doubles and
 * the place names as text, and declares itself Serializable.
 */
package com.belridor.huhumerchant.event;

import com.ztyb.framework.base.BaseEvent;

import java.io.Serializable;

/**
 * Describe: 定位事件
 */
public class LocationEvnet extends BaseEvent implements Serializable {
    //-------------------位置信息----------------------------------
    public double latitude;

    /**
     * Like latitude, this defaults to 0.0, so an event whose coordinates were never set reads as
     * 0,0.
     */
    public double lontitude;

    public String district;

    public String poiName;

    //-------------------详细位置信息----------------------------------
    public String province;
    public String city;
    public String street;
    public String addrStr;
}
