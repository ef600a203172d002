// Stand-in for the Baidu map SDK's Projection: Web-Mercator pixels at the map's zoom, with the map
// target at the view's centre. Screen points are screen-absolute (view origin from
// getLocationOnScreen), so the view's centre on screen maps back to the target exactly, as the app's
// map-move handler expects.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = toView(latLng);
        int[] origin = new int[2];
        view.getLocationOnScreen(origin);
        return new Point(Math.round(p.x) + origin[0], Math.round(p.y) + origin[1]);
    }

    public LatLng fromScreenLocation(Point point) {
        int[] origin = new int[2];
        view.getLocationOnScreen(origin);
        return fromView(point.x - origin[0], point.y - origin[1]);
    }

    PointF toView(LatLng latLng) {
        MapStatus s = view.getMap().getMapStatus();
        double[] c = world(s.target, s.zoom);
        double[] p = world(latLng, s.zoom);
        return new PointF((float) (p[0] - c[0] + view.getWidth() / 2.0), (float) (p[1] - c[1] + view.getHeight() / 2.0));
    }

    LatLng fromView(float x, float y) {
        MapStatus s = view.getMap().getMapStatus();
        double[] c = world(s.target, s.zoom);
        return fromWorld(c[0] + x - view.getWidth() / 2.0, c[1] + y - view.getHeight() / 2.0, s.zoom);
    }

    static double[] world(LatLng ll, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(ll.latitude));
        return new double[]{(ll.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    static LatLng fromWorld(double x, double y, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double n = Math.PI - 2 * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180);
    }

    static double metersPerPixel(double latitude, float zoom) {
        return 156543.03392 * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom);
    }
}
