/*
 * Abstract geocoder result listener that adds an integer tag, stored boxed as an Object and
 * returned unchanged by getTag.
 */
package com.belridor.huhumerchant.baidu.service;

import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;

public abstract class CustomOnGetGeoCoderResultListener implements OnGetGeoCoderResultListener {
    private Object tag;


    public void setTag(int tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
