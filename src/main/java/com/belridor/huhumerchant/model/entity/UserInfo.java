/*
 * Groups merchant info, a clerk PersonInfo, Baidu info for the clerk and an int registStatus. The
 * fields are public and also have get/set pairs, so both routes read and write the same field.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 个人信息
 */
public class UserInfo extends BaseEntity {

    public MerchantInfo merchantInfo;
    public PersonInfo clerkInfo;
    public int registStatus;

    public BaiduInfo getClerkBaiduInfo() {
        return clerkBaiduInfo;
    }

    public void setClerkBaiduInfo(BaiduInfo clerkBaiduInfo) {
        this.clerkBaiduInfo = clerkBaiduInfo;
    }

    /**
     * Declared after its accessors, and null until set, like the other object fields.
     */
    public BaiduInfo clerkBaiduInfo;

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public PersonInfo getClerkInfo() {
        return clerkInfo;
    }

    public void setClerkInfo(PersonInfo clerkInfo) {
        this.clerkInfo = clerkInfo;
    }

    public int getRegistStatus() {
        return registStatus;
    }

    public void setRegistStatus(int registStatus) {
        this.registStatus = registStatus;
    }

}
