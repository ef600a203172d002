/*
 * Goods category with an id, a name and a selected flag. The two-argument constructor lets code
 * build categories by hand.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 商品分类
 */
public class ProductCategory extends BaseEntity {

    private int categoryId;
    private String categoryName;
    /**
     * Selection state for a category list; it starts false and is changed only through setSelect.
     */
    private boolean select;

    /**
     * Creates an empty category: the name is null, the id 0 and it is not selected.
     */
    public ProductCategory() {
    }

    public ProductCategory(String categoryName, int categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
