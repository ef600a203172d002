/*
 * Extends raw IView; category, product lib and add-basegoods results arrive as T, while the
 * merchant goods category result is a typed ProductCategory list.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.ProductCategory;

import java.util.List;

public interface IProductLibView<T> extends IView{
    void onSuccessCategory(T cateGoodsProductList);
    void onSuccessProductLib(T merchantGoods);
    void onSuccessAddBasegoods(T res);
    void onSuccessBatchAddBasegoods(T res);
    void onSuccessMerchantGoodsCategory(List<ProductCategory> list);
}
