/*
 * Paging fields that list requests inherit, defaulting to page index 0 and 10 items per page.
 */
package com.belridor.huhumerchant.model.request;

public class BaseRequest {
    public int  pageIndex=0;
    public int  pageNumber=10;
}
