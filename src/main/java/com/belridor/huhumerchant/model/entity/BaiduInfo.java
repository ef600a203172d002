package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 店员的百度信息（UserInfo.clerkBaiduInfo），没有成员被读取
 */
public class BaiduInfo extends BaseEntity {
}
