/*
 * Holds the bulletin text to save, starting as an empty string.
 */
package com.belridor.huhumerchant.model.request;

public class BulletinRequest {
    public String bulletin;
    public BulletinRequest() {
        this.bulletin = "";
    }
}
