package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.ProductCategory;

import java.util.List;

/**
 * Shelf actions report the list position and goodsId; onDelShelve gets only the position, and
 * scans end in onScan or onScanErr.
 */
public interface IProductView<T> extends IView {
    void onGoodsCategory(List<ProductCategory> res);

    void onOpenShelve(int position,int goodsId);

    void onOffShelve(int position,int goodsId);

    void onPutRecomment(int position,int goodsId);

    void onPutTop(int position,int goodsId);

    void onDelShelve(int position);

    void onScan(GoodsInfo goodsInfo);
    void onScanErr();
}
