// Stand-in for the Baidu search SDK's SuggestionSearch, answering from the place table: up to 10
// places of the given city ("杭州" and "杭州市" match alike; any city when none is given) whose name,
// district or street contains the keyword, or all of them when the keyword names the city. With no
// match the suggestion list is null. Replies arrive on the main thread at the listener set when the
// request was made. destroy() drops pending replies and releases it: a request afterwards throws.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceTable;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed) {
            throw new IllegalStateException("SuggestionSearch is destroyed");
        }
        final OnGetSuggestionResultListener target = listener;
        if (target == null) {
            return false;
        }
        String city = cityName(option.city);
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (list.size() == 10 || keyword.isEmpty() || !city.isEmpty() && !city.equals(cityName(place.city))) {
                continue;
            }
            if (place.name.contains(keyword) || place.district.contains(keyword) || place.street.contains(keyword)
                    || cityName(keyword).equals(cityName(place.city))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = place.city;
                info.district = place.district;
                info.address = place.district + place.street + place.number;
                info.uid = place.uid;
                info.pt = place.location;
                list.add(info);
            }
        }
        final SuggestionResult result = new SuggestionResult();
        if (list.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.suggestions = list;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                target.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }

    private static String cityName(String city) {
        return city == null ? "" : city.trim().replaceAll("市$", "");
    }
}
