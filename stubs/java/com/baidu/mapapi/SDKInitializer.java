// Stand-in for the Baidu map SDK's initializer. The stand-in needs no key or engine, and its place
// table and every point it hands out are GCJ-02, the type the app sets.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
