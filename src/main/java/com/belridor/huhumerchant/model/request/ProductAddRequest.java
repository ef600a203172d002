/*
 * Wraps one ProductAdd under the goodsInfo field, which starts null.
 */
package com.belridor.huhumerchant.model.request;

public class ProductAddRequest {
    public ProductAdd goodsInfo;
}
