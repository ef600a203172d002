/*
 * One page of a merchant's goods together with the merchant's categories and the total count
 * across all pages.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 商品分页列表 + 商户分类
 */
public class GoodsList extends BaseEntity {

    /**
     * Starts empty, so getGoodsList returns an empty list rather than null unless the field is
     * replaced. categoryList has no initial value and returns null when nothing has set it.
     */
    private List<GoodsInfo> goodsList = new ArrayList<>();
    private List<ProductCategory> categoryList;
    private int totalCount;

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }

    public List<ProductCategory> getCategoryList() {
        return categoryList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
