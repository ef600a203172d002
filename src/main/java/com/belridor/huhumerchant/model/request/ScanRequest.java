/*
 * Holds one scanned code string, which starts empty rather than null.
 */
package com.belridor.huhumerchant.model.request;

public class ScanRequest {
    public String code;

    public ScanRequest(){
        this.code = "";
    }
}
