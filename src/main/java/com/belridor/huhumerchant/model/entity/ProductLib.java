/*
 * One page of the shared product library: its categories, its items and the total count across
 * pages. Both lists start empty, so the getters are non-null unless the fields are replaced.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 基础商品库分页
 */
public class ProductLib extends BaseEntity {

    private List<ProductCategory> categoryList = new ArrayList<>();
    private List<Product> basegoodsList = new ArrayList<>();
    private int totalCount;

    public List<ProductCategory> getCategoryList() {
        return categoryList;
    }

    public List<Product> getBasegoodsList() {
        return basegoodsList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
