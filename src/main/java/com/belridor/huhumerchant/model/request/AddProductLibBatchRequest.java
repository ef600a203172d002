/*
 * Holds base goods ids for one batch add; the list starts empty rather than null.
 */
package com.belridor.huhumerchant.model.request;

import java.util.ArrayList;
import java.util.List;

public class AddProductLibBatchRequest {

    public List<Integer>    basegoodsIdList = new ArrayList<>();

}
