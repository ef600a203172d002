/*
 * One page of withdrawal records plus the total count for paging. The list starts empty, so it is
 * non-null unless the field is replaced.
 */
package com.belridor.huhumerchant.model.response;

import com.belridor.huhumerchant.model.entity.Cash;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录分页
 */
public class CashDetailResponse {

    private List<Cash> detailList = new ArrayList<>();
    private int totalCount;

    public List<Cash> getDetailList() {
        return detailList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
