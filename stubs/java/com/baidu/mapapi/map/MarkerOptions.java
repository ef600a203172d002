// Stand-in for the Baidu map SDK's MarkerOptions.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    Point fixedScreenPosition;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    // The flat map has no tilt, so perspective is accepted and unused.
    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    public MarkerOptions fixedScreenPosition(Point point) {
        fixedScreenPosition = point;
        return this;
    }
}
