/*
 * Names a category by id and name within a business id.
 */
package com.belridor.huhumerchant.model.request;

public class CategoreRequest {
    public int businessId;
    public int categoryId;
    public String categoryName;
}
