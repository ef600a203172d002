/*
 * onPutTop hands back the isTop flag and list position; onCancelPromotion carries no data.
 */
package com.belridor.huhumerchant.view;

public interface IGoodsListPromotionView<T> extends IView {
    void onPutTop(int isTop, int position);
    void onCancelPromotion();
}
