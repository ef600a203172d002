// Stand-in for the Baidu map SDK's BaiduMap: holds the map state that MapView draws and reports
// status changes and the "loaded" event (after the first layout) on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Projection projection;
    private MapStatus status = new MapStatus(PlaceTable.all().get(0).location, 12, 0);
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapLoadedCallback notifiedCallback;
    private OnMapStatusChangeListener statusListener;
    MyLocationConfiguration locationConfig;
    boolean myLocationEnabled;
    MyLocationData locationData;
    final List<Marker> markers = new ArrayList<>();

    BaiduMap(MapView view) {
        this.view = view;
        projection = new Projection(view);
    }

    public void setMyLocationConfiguration(MyLocationConfiguration config) {
        locationConfig = config;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Null until the view has a size. */
    public Projection getProjection() {
        return view.getWidth() > 0 && view.getHeight() > 0 ? projection : null;
    }

    /**
     * Unlike the SDK, which animates the change over time, the status jumps at once, and listeners
     * get only the start and finish calls, posted together, with no onMapStatusChange between
     * them.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus u = update.status;
        status = new MapStatus(u.target != null ? u.target : status.target,
                Float.isNaN(u.zoom) ? status.zoom : Math.max(3, Math.min(21, u.zoom)),
                Float.isNaN(u.overlook) ? status.overlook : u.overlook);
        view.invalidate();
        main.post(new Runnable() {
            @Override
            public void run() {
                changeStart();
                changeFinish();
            }
        });
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedCallback callback = loadedCallback;
                if (callback != null && callback != notifiedCallback) {
                    notifiedCallback = callback;
                    callback.onMapLoaded();
                }
            }
        });
    }

    /** Moves the target by a drag of (dx, dy) view pixels. */
    void panBy(float dx, float dy) {
        status = new MapStatus(projection.fromView(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy),
                status.zoom, status.overlook);
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void release() {
        main.removeCallbacksAndMessages(null);
        loadedCallback = null;
        statusListener = null;
        markers.clear();
    }

    void changeStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
    }

    void changeFinish() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }
}
