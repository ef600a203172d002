/*
 * Version query that defaults to app type 1 and system type "android".
 */
package com.belridor.huhumerchant.model.request;

public class VersionRequest {
    public int appType=1;
    public String systemType="android";

}
