/*
 * One page of income records plus the total count for paging. The list starts empty, so its getter
 * is non-null unless the field is replaced.
 */
package com.belridor.huhumerchant.model.response;

import com.belridor.huhumerchant.model.entity.WalletDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入明细分页
 */
public class WalletDetailResponse {

    private List<WalletDetail> detailList = new ArrayList<>();
    private int totalCount;

    public List<WalletDetail> getDetailList() {
        return detailList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
