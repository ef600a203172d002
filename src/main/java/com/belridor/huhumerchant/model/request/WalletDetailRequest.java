/*
 * Write-only query for wallet details over a date range. The dates are passed as Strings with no
 * format check, and the type field chooses which list is queried.
 */
package com.belridor.huhumerchant.model.request;

/**
 * 明细查询：detailType 1 收入明细，2 提现记录
 */
public class WalletDetailRequest extends BaseRequest {

    private String startDate;
    private String endDate;
    private int detailType;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }
}
