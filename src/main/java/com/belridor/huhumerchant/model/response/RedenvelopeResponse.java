/*
 * One page of red-envelope campaigns plus the total count for paging. The list starts empty, so
 * its getter is non-null unless the field is replaced.
 */
package com.belridor.huhumerchant.model.response;

import com.belridor.huhumerchant.model.entity.Redenvelope;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包分页
 */
public class RedenvelopeResponse {

    private List<Redenvelope> detailList = new ArrayList<>();
    private int totalCount;

    public List<Redenvelope> getDetailList() {
        return detailList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
