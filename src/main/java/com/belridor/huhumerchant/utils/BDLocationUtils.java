/*
 * Holds one static location client and its listener for the whole process. initBD tears down any
 * running client through close() before building a new one, and close() does nothing when none is
 * running, so it can be called freely.
 */
package com.belridor.huhumerchant.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belridor.huhumerchant.baidu.service.Utils;

/**
 * 百度定位：一个静态 LocationClient，只定位一次（gcj02，含地址），结果回调给监听器，close() 停止。
 * 持续定位会把用户在地图上选好的位置改回设备所在地。
 */
public class BDLocationUtils {

    private static LocationClient locationClient;
    private static BDLocationListener locationListener;

    public static void initBD(Context context, BDLocationListener listener) {
        close();
        // Application context, so the static client never holds on to an activity.
        locationClient = new LocationClient(context.getApplicationContext());
        // Stored so close() unregisters the same listener that was registered.
        locationListener = listener;
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_GCJ02);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(0);// 小于 1000：只定位一次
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
