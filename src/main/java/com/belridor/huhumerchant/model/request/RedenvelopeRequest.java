/*
 * Paged red envelope query scoped by a merchant id and a clerk id.
 */
package com.belridor.huhumerchant.model.request;

public class RedenvelopeRequest extends BaseRequest{
    public int merchantId;
    public int  clerkId;
}
