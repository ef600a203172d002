package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.ProductCategory;

import java.util.List;

/**
 * Shelf actions report the flag that was sent and the list position; onDelShelve gets only the
 * position, and scans end in onScan or onScanErr.
 */
public interface IProductView<T> extends IView {
    void onGoodsCategory(List<ProductCategory> res);

    void onOpenShelve(int isSale,int position);

    void onOffShelve(int isSale,int position);

    void onPutRecomment(int isRecommend,int position);

    void onPutTop(int isTop,int position);

    void onDelShelve(int position);

    void onScan(GoodsInfo goodsInfo);
    void onScanErr();
}
