// Stand-in for the Baidu map SDK's Transformation: moves the marker through the given screen points.
package com.baidu.mapapi.animation;

import android.graphics.Point;

public class Transformation extends Animation {
    private final Point[] points;

    public Transformation(Point... points) {
        this.points = points;
    }

    @Override
    protected float[] offsetAt(float fraction) {
        if (points.length < 2) {
            return new float[]{0, 0};
        }
        float pos = fraction * (points.length - 1);
        int i = Math.min((int) pos, points.length - 2);
        float t = pos - i;
        return new float[]{points[i].x + (points[i + 1].x - points[i].x) * t - points[0].x,
                points[i].y + (points[i + 1].y - points[i].y) * t - points[0].y};
    }
}
