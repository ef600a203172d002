// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding from the place table. The result's
// location is the point asked for. The address, adcode and street are the nearest place's within
// 50 km, the POI list is the places within 5 km (nearest first, at most 10, maybe none); with no
// place within 50 km, the error is RESULT_NOT_FOUND and the POI list null.
// Each reply goes, on the main thread, to the listener that was set when its request was made.
// destroy() drops pending replies and releases the GeoCoder: a request afterwards throws.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            throw new IllegalStateException("GeoCoder is destroyed");
        }
        final OnGetGeoCoderResultListener target = listener;
        if (target == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PlaceTable.Place> area = PlaceTable.near(option.location, 50000);
        List<PlaceTable.Place> near = PlaceTable.near(option.location, 5000);
        if (area.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PlaceTable.Place nearest = area.get(0);
            result.address = nearest.address();
            result.adcode = nearest.adcode;
            result.addressDetail.street = nearest.street;
            result.poiList = new ArrayList<>();
            for (PlaceTable.Place place : near.subList(0, Math.min(10, near.size()))) {
                PoiInfo poi = new PoiInfo();
                poi.name = place.name;
                poi.address = place.address();
                poi.location = place.location;
                result.poiList.add(poi);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
