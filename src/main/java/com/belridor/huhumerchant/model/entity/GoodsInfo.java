/*
 * A mutable goods record with one private field and one get/set pair per property, and no logic
 * beyond storage. The int status flags default to 0 until set. Price and payAmount are doubles,
 * but promotionPrice, purchasePrice and saleCount are Strings, and the ids are split between int
 * and String. The class extends BaseEntity, so it also carries whatever that chain declares.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.List;

/**
 * desc:
 * 商品信息
 */

public class GoodsInfo extends BaseEntity {

    /**
     * Starts false and is reached through isCheckbox() and setCheckbox(), which follow the boolean
     * accessor naming rather than getIsCheckbox.
     */
    private boolean isCheckbox = false;
    private int isRecommend;//0 未推荐，1 推荐到轮播,2推荐到特色频道

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * A plain int with no range check, so the setter stores any value it is given.
     */
    private int promotionType;//商品优惠类型
    private int isPromotion;//0未启动，1启动促销
    /**
     * Kept as a String, unlike price and payAmount, so no arithmetic is done on it here and any
     * text the setter receives is kept exactly as given.
     */
    private String promotionPrice;//促销价


    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }


    public int getGoodsCategory() {
        return goodsCategory;
    }

    /**
     * Stores the value as given; the backing field is declared further down, which Java allows
     * anywhere in the class body.
     */
    public void setGoodsCategory(int goodsCategory) {
        this.goodsCategory = goodsCategory;

    }

    private int goodsCategory;

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    private int isSpecial;//1特色推荐


    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    private int isTop;//1 推荐至首页

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    private int isSale;//上架状态 0下架，1上架


    /**
     * The field name is capitalized, so its setter assigns without this because the parameter
     * inventoryAmount differs in case and the two names do not clash.
     */
    private int InventoryAmount;//库存
    private int goodsId;
    private String goodsName;
    private String logoUrl;
    /**
     * Price and payAmount are doubles, so decimal amounts such as 0.1 cannot be held exactly, and
     * sums of them can show rounding error.
     */
    private double price;
    private double payAmount;
    private String spec;
    private int goodsQuantity; //添加商品数量
    private int detailId;
    private String goodsSpec;

    private String saleCount;
    /**
     * purchasePrice : 3.23
     */

    private String purchasePrice;
    /**
     * basegoodsId : 1
     * categoryId : 4
     * isJoin : 1
     */

    private int basegoodsId;
    /**
     * CategoryId and isJoin are Strings here while goodsId, basegoodsId and goodsCategory are
     * ints, so comparing them with other ids needs matching types.
     */
    private String categoryId;
    private String isJoin;


    /**
     * Null until set, and getPicList returns this same list reference, so changes a caller makes
     * to the returned list show up in this object.
     */
    private List<Pictures> picList;


    public int getInventoryAmount() {
        return InventoryAmount;
    }

    public void setInventoryAmount(int inventoryAmount) {
        InventoryAmount = inventoryAmount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public boolean isCheckbox() {
        return isCheckbox;
    }

    /**
     * Writes the field without this, since the parameter is named checkbox and does not shadow
     * isCheckbox.
     */
    public void setCheckbox(boolean checkbox) {
        isCheckbox = checkbox;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public List<Pictures> getPicList() {
        return picList;
    }

    public void setPicList(List<Pictures> picList) {
        this.picList = picList;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public int getBasegoodsId() {
        return basegoodsId;
    }

    public void setBasegoodsId(int basegoodsId) {
        this.basegoodsId = basegoodsId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

}
