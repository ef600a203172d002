/*
 * Clerk fields that EmpPresenter and EmpAddPresenter send for listing, adding, removing,
 * forbidding and permission changes; both ids start at 0.
 */
package com.belridor.huhumerchant.model.request;

public class ClerkRequest {
    public int clerkId;
    public int merchantId;
    public String  name;
    public String mobile;
    public ClerkRequest(){
        this.clerkId = 0;
        this.merchantId = 0;
    }

    public String editPerm;

    public String clerkStatus;
}
