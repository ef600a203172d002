/*
 * Merchant profile data read by many screens, for example the merchant id that the bank-card
 * binding request copies. Most fields are read-only. Only the real-name flag, delivery distance,
 * minimum amount and opening and closing times have setters, so they can be changed in place after
 * an edit without reloading the whole object.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 商家信息
 */
public class MerchantInfo extends BaseEntity {

    private int merchantId;
    private String merchantName;
    /**
     * Status, type, real-name flag and business category are plain ints; this class defines no
     * meaning for their values.
     */
    private int merchantStatus;
    private int merchantType;
    private int realnameFlag;
    private String contactTel;
    private String logoUrl;
    private String address;
    private int businessCategory;
    /**
     * The city id is kept as a String, unlike the int merchant id.
     */
    private String cityId;
    private String frontPhoto;
    private String internalPhoto;
    private String idNumber;
    private String ownerName;
    /**
     * Coordinates are Strings, so any distance or map use must parse them first, and parsing can
     * fail on empty or malformed text.
     */
    private String latitude;
    private String longitude;
    /**
     * Delivery distance, minimum amount and opening and closing times are free-form Strings. No
     * unit or time format is checked here, so whatever a setter receives is stored as given.
     */
    private String deliveryDistance;
    private String minAmount;
    private String openTime;
    private String closeTime;

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public int getRealnameFlag() {
        return realnameFlag;
    }

    /**
     * MerchantInfo and Wallet each keep their own real-name flag; setting one does not change the
     * other.
     */
    public void setRealnameFlag(int realnameFlag) {
        this.realnameFlag = realnameFlag;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getAddress() {
        return address;
    }

    public int getBusinessCategory() {
        return businessCategory;
    }

    public String getCityId() {
        return cityId;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public String getInternalPhoto() {
        return internalPhoto;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(String deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }
}
