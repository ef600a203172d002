/*
 * Opening and closing times, both kept as strings.
 */
package com.belridor.huhumerchant.model.request;

public class WorkTimeRequest {

    public String closeTime;
    public String openTime;
}
