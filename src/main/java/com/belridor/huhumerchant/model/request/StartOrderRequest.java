/*
 * Start and end date strings, both starting empty rather than null.
 */
package com.belridor.huhumerchant.model.request;

public class StartOrderRequest {
    public String startDate;
    public String endDate;

    public StartOrderRequest(){
        this.startDate = "";
        this.endDate = "";
    }
}
