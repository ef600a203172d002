// Stand-in for the Baidu location SDK's LocationClient. The host has no positioning device, so each
// fix is read from the system property "baidu.location" = "lat,lng[,radiusMetres]" (GCJ-02), by
// default the first place of the place table (com/baidu/mapapi/places.txt) with a 30 m radius. The
// address is the nearest place's within 5 km. Fixes reach the listeners asynchronously on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceTable;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(fix);
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }

    private BDLocation locate() {
        LatLng point = PlaceTable.all().get(0).location;
        float radius = 30;
        String setting = System.getProperty("baidu.location");
        if (setting != null && !setting.trim().isEmpty()) {
            String[] parts = setting.split(",");
            point = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            if (parts.length > 2) {
                radius = Float.parseFloat(parts[2].trim());
            }
        }
        List<PlaceTable.Place> near = option.needAddress ? PlaceTable.near(point, 5000) : new ArrayList<PlaceTable.Place>();
        Address address = near.isEmpty() ? new Address(null, null, null, null)
                : new Address(String.valueOf(near.get(0).adcode), near.get(0).city, near.get(0).street, near.get(0).address());
        return new BDLocation(point.latitude, point.longitude, radius, address);
    }
}
