/*
 * Item from the shared product library, with a join flag and a checkbox flag that the library
 * screen can change.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 基础商品库中的商品
 */
public class Product extends BaseEntity {

    private int basegoodsId;
    private String goodsName;
    private String spec;
    private String logoUrl;
    /**
     * price is a double while purchasePrice is a String, so the two need different handling when
     * shown or compared.
     */
    private double price;
    private String purchasePrice;
    /**
     * An int flag with a setter, so a screen can update it in place after an action on the item.
     */
    private int isJoin;
    /**
     * Selection state for a list checkbox; it starts false.
     */
    private boolean checkbox;

    public int getBasegoodsId() {
        return basegoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
