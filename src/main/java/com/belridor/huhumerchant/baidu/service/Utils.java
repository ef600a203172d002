/*
 * Holds coordinate-type strings for Baidu location APIs and a five-value float array rising from
 * 0.1 to 0.8.
 */
package com.belridor.huhumerchant.baidu.service;

public class Utils {
    /**
     * 百度坐标
     */
    public static final String CoorType_BD09LL = "bd09ll";
    /**
     * 百度墨卡托
     */
    public static final String CoorType_BD09MC = "bd09";
    /**
     * 谷歌/腾讯坐标
     */
    public static final String CoorType_GCJ02 = "gcj02";

    /**
     * 地球权重
     */
    public static float[] EARTH_WEIGHT = {0.1F, 0.2F, 0.4F, 0.6F, 0.8F};


}
