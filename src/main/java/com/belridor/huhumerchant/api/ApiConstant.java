/*
 * Holds the server address, the invitation page address and shared header and field names; both
 * addresses read the huhu.server system property and fall back to different defaults when it is
 * unset.
 */
package com.belridor.huhumerchant.api;

public class ApiConstant {

    public static final String BASE_SERVER_URL = System.getProperty("huhu.server", "http://app.shop-delivery.example");//正式地址
    public static final String UPLOAD_NAME = "imageFile";
    public static final String AUTHORIZATION = "Authorization";
    public static final String TEL = "tel";

    public static final String invitation = System.getProperty("huhu.server", "http://shop-delivery.example") + "/merchanth5/index.html#/merc/invitation";


}
