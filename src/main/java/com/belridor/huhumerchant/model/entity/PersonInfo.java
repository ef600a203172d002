/*
 * A mutable clerk record that groups identity, contact, Baidu, device and status fields, each
 * private with a plain getter and setter and no checks. ClerkList holds these records in a list,
 * and UserInfo holds one as clerkInfo. The int fields default to 0 and the String fields to null
 * until they are set.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc:个人信息
 */
public class PersonInfo extends BaseEntity {

    /**
     * ClerkId and merchantId are ints, while the Baidu ids below are Strings.
     */
    private int clerkId;
    private int clerkStatus;
    private int clerkType;
    private String clerkName;
    private int clerkSex;
    /**
     * An int with no range check, so the setter accepts any value, including negatives.
     */
    private int age;
    private String logoUrl;
    /**
     * The permission text is kept whole as one String; ClerkList's sample shows six 0 values
     * joined by '|', and nothing here splits it or checks it.
     */
    private String editPerm;
    private String baiduUserId;
    private String baiduChannelId;
    private int merchantId;
    /**
     * DeviceType, clerkType, clerkStatus, clerkSex and workStatus are int codes with no range
     * checks, so the setters keep any int they get, and 0 is the default when unset.
     */
    private int deviceType;
    private int orderCount;//服务中订单数目
    private String clerkMobile;//店员手机号

    private int workStatus;

    /**
     * This accessor pair sits above its field, and where a field is declared in the class body
     * does not change how it behaves.
     */
    public int getIsReceivesms() {
        return isReceivesms;
    }

    public void setIsReceivesms(int isReceivesms) {
        this.isReceivesms = isReceivesms;
    }

    /**
     * isReceivesms : 1
     */

    private int isReceivesms;

    public int getClerkId() {
        return clerkId;
    }

    public void setClerkId(int clerkId) {
        this.clerkId = clerkId;
    }

    public int getClerkStatus() {
        return clerkStatus;
    }

    public void setClerkStatus(int clerkStatus) {
        this.clerkStatus = clerkStatus;
    }

    public int getClerkType() {
        return clerkType;
    }

    public void setClerkType(int clerkType) {
        this.clerkType = clerkType;
    }

    public String getClerkName() {
        return clerkName;
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public int getClerkSex() {
        return clerkSex;
    }

    public void setClerkSex(int clerkSex) {
        this.clerkSex = clerkSex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getEditPerm() {
        return editPerm;
    }

    public void setEditPerm(String editPerm) {
        this.editPerm = editPerm;
    }

    public String getBaiduUserId() {
        return baiduUserId;
    }

    public void setBaiduUserId(String baiduUserId) {
        this.baiduUserId = baiduUserId;
    }

    public String getBaiduChannelId() {
        return baiduChannelId;
    }

    public void setBaiduChannelId(String baiduChannelId) {
        this.baiduChannelId = baiduChannelId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getClerkMobile() {
        return clerkMobile;
    }

    public void setClerkMobile(String clerkMobile) {
        this.clerkMobile = clerkMobile;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
