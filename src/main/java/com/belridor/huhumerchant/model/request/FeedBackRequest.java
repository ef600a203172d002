/*
 * Feedback text plus a contact number that starts as an empty string.
 */
package com.belridor.huhumerchant.model.request;

public class FeedBackRequest {
    public  String content;
    public String contactTele;

    public FeedBackRequest(){
        this.contactTele = "";
    }
}
