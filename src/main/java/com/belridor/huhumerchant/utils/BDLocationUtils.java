package com.belridor.huhumerchant.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belridor.huhumerchant.baidu.service.Utils;

/**
 * 百度定位：一个静态 LocationClient，定位结果（gcj02，含地址）持续回调给监听器，close() 停止。
 */
public class BDLocationUtils {

    private static final int SCAN_SPAN = 5000;

    private static LocationClient locationClient;
    private static BDLocationListener locationListener;

    public static void initBD(Context context, BDLocationListener listener) {
        close();
        locationClient = new LocationClient(context.getApplicationContext());
        locationListener = listener;
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_GCJ02);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(SCAN_SPAN);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public static void close() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
            locationListener = null;
        }
    }
}
