/*
 * Holds a merchant's category list as instances of the inner class Category, each with a name, a
 * description and int merchant and category ids. Category is a non-static inner class, so each
 * instance is tied to an enclosing MerchantCategory.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.List;

/**
 * desc: 商家品类列表
 */

public class MerchantCategory {


    private List<Category> businessCategoryList;

    public List<Category> getBusinessCategoryList() {
        return businessCategoryList;
    }

    public void setBusinessCategoryList(List<Category> businessCategoryList) {
        this.businessCategoryList = businessCategoryList;
    }

    /**
     * Because the class is non-static, code outside MerchantCategory must create one through an
     * enclosing instance, as in outer.new Category().
     */
    public class Category extends BaseEntity {
        /**
         * merchantId : 1
         * categoryId : 2
         * categoryName : 商品2
         * categoryDesc : 描述2
         */

        private String categoryName;
        private int merchantId;
        private String categoryDesc;
        /**
         * CategoryId is an int here, while GoodsInfo keeps its categoryId as a String.
         */
        private int categoryId;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }
    }


}
