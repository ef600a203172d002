// Stand-in for the Baidu map SDK's Marker: drawn by MapView, at its fixed screen point if it has one.
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;

public class Marker {
    final MarkerOptions options;
    private final MapView view;
    private Animation animation;
    float offsetX;
    float offsetY;

    Marker(MarkerOptions options, MapView view) {
        this.options = options;
        this.view = view;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) {
            animation.start(this);
        }
    }

    /** Called by the running animation: the marker's pixel offset from where it stands. */
    public void setAnimationOffset(float dx, float dy) {
        offsetX = dx;
        offsetY = dy;
        view.invalidate();
    }
}
