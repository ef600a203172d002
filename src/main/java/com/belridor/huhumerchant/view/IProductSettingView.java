/*
 * Standalone callbacks with their own dialog and error hooks, a category list, results for add,
 * modify and promotion, upload progress, and shelf deletion by position.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.response.BaseResponse;

import java.util.List;

public interface IProductSettingView {
    void onLoadDialog();

    void onCancelDialog();

    void onError();

    void onGoodsCategory(List<ProductCategory> res);

    void onAddGoods();

    void onModifyGoods();

    void onPromotionGoods();

    /**
     * Upload dialog open and close take a position, while onUpload receives the full
     * BaseResponse<Upload> without one.
     */
    void onLoadUploadDialog(int position);

    void onCanceUploadlDialog(int position);

    void onUpload(BaseResponse<Upload> res);


    void onDelShelve(int position);
}
