/*
 * Lazily created singleton that wraps one Baidu GeoCoder and reverse-geocodes a coordinate into an
 * address, which goes to the listener passed in. destroy releases the coder, and the next
 * startSearch creates a new one, so the instance still works after destroy.
 */
package com.belridor.huhumerchant.baidu.service;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class InverseLocation {

    private static volatile InverseLocation mInverseLocation;

    public static InverseLocation getInstance() {
        if (mInverseLocation == null) {
            mInverseLocation = new InverseLocation();
        }
        return mInverseLocation;
    }

    private GeoCoder mSearch;

    private InverseLocation() {
        // 初始化搜索模块
        mSearch = GeoCoder.newInstance();
    }

    /**
     * 反向编码
     */
    public void startSearch(LatLng latLng, OnGetGeoCoderResultListener listener) {
        if (mSearch == null) mSearch = GeoCoder.newInstance();
        // The listener is replaced on each call; a null coordinate only sets the listener and
        // sends no request.
        mSearch.setOnGetGeoCodeResultListener(listener);
        if (latLng != null) {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }

    public void destroy() {
        if (mSearch != null) mSearch.destroy();
        mSearch = null;
    }

}
