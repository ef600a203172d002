// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (callable before any Context exists).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
