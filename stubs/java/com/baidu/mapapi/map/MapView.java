// Stand-in for the Baidu map SDK's MapView. No map tiles are reachable: it draws a plain grid, the
// table's places with their names, the location dot and the markers; a drag pans the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.PlaceTable;
import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        paint.setTextSize(28);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Releases the map: its pending events, listeners and markers go. */
    public void onDestroy() {
        map.release();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onLaidOut();
        }
    }

    /**
     * Only a one-finger drag pans here; the SDK's pinch zoom, rotation and fling gestures are not
     * handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                map.changeStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                map.panBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.changeFinish();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Projection projection = map.getProjection();
        if (projection == null) {
            return;
        }
        canvas.drawColor(0xFFF2EFE9);
        double[] c = Projection.world(map.getMapStatus().target, map.getMapStatus().zoom);
        paint.setColor(0xFFD0CCC0);
        for (float x = (float) (((getWidth() / 2.0 - c[0]) % 128 + 128) % 128); x < getWidth(); x += 128) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = (float) (((getHeight() / 2.0 - c[1]) % 128 + 128) % 128); y < getHeight(); y += 128) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (PlaceTable.Place place : PlaceTable.all()) {
            PointF p = projection.toView(place.location);
            if (p.x >= 0 && p.y >= 0 && p.x <= getWidth() && p.y <= getHeight()) {
                paint.setColor(Color.GRAY);
                canvas.drawCircle(p.x, p.y, 6, paint);
                canvas.drawText(place.name, p.x + 10, p.y + 10, paint);
            }
        }
        MyLocationData data = map.locationData;
        if (map.myLocationEnabled && data != null) {
            PointF p = projection.toView(new LatLng(data.latitude, data.longitude));
            BitmapDescriptor custom = map.locationConfig == null ? null : map.locationConfig.customMarker;
            if (!drawIcon(canvas, custom, p.x, p.y)) {
                paint.setColor(0x302080FF);
                canvas.drawCircle(p.x, p.y,
                        (float) (data.accuracy / Projection.metersPerPixel(data.latitude, map.getMapStatus().zoom)), paint);
                paint.setColor(0xFF2080FF);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        for (Marker marker : map.markers) {
            PointF p = marker.options.fixedScreenPosition != null
                    ? new PointF(marker.options.fixedScreenPosition.x - origin[0], marker.options.fixedScreenPosition.y - origin[1])
                    : projection.toView(marker.options.position);
            p.offset(marker.offsetX, marker.offsetY);
            if (!drawIcon(canvas, marker.options.icon, p.x, p.y)) {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p.x, p.y, 16, paint);
            }
        }
    }

    /** Draws the icon with its bottom centre on the point (a pin's tip); false when there is none. */
    private boolean drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(getContext());
        if (bitmap == null) {
            return false;
        }
        canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), null);
        return true;
    }
}
