/*
 * Searches map points for a keyword and fills in each suggestion's address by reverse geocoding
 * its coordinates. getPointList starts a POISearch with the shared listener field. When
 * suggestions arrive, a reverse geocode runs for every suggestion, each with its own listener
 * tagged with that suggestion's index. Each successful reverse geocode writes the address into the
 * matching suggestion and pushes the whole list to the view, so pointList is called once per
 * resolved address rather than once per search.
 */
package com.belridor.huhumerchant.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.huhumerchant.baidu.service.CustomOnGetGeoCoderResultListener;
import com.belridor.huhumerchant.baidu.service.InverseLocation;
import com.belridor.huhumerchant.baidu.service.POISearch;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.ISeachPointView;

import java.util.List;

public class SeachPointPresenter extends BasePresenter<ISeachPointView> {
    /**
     * 获取建议列表
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            //处理suggestion sug结果信息
            if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                final List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                for (int i = 0; i < allSuggestions.size(); i++) {
                    CustomOnGetGeoCoderResultListener geoCoderListener = new CustomOnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            // A failed lookup leaves that suggestion's address as it was and sends
                            // nothing to the view.
                            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                allSuggestions.get((Integer) getTag()).address = reverseGeoCodeResult.getAddress();
                                Log.e("onGetReverseGeoC", reverseGeoCodeResult.getAddress());
                                // The whole list is sent each time, so early calls may still
                                // contain suggestions whose addresses have not been filled yet.
                                mView.pointList(allSuggestions);
                            }
                        }
                    };
                    // The tag carries the index i, so each answer lands on the right suggestion
                    // whatever order the reverse geocodes complete in; for example, a result
                    // tagged 2 sets allSuggestions.get(2).address.
                    geoCoderListener.setTag(i);
                    reverseGeoCode(allSuggestions.get(i).pt, geoCoderListener);
                }
            } else {
                mView.pointList(null);
            }
        }
    };

    public SeachPointPresenter(ISeachPointView mView) {
        super(mView);
    }


    public void getPointList(String city, String address) {
        String keyword = "";
        // TextUtils.isEmpty treats null as empty too, so with a null or empty address the city
        // itself becomes the keyword. For example, city Hangzhou with no address searches for
        // Hangzhou.
        if (TextUtils.isEmpty(address))
            keyword = city;
        else
            keyword = address;

        // The search reuses the single listener field, so results from every getPointList call
        // flow through the same suggestion handling above.
        POISearch.getInstance().startSearch(city, keyword, listener);

    }

    public void reverseGeoCode(LatLng pt, OnGetGeoCoderResultListener listener) {
        InverseLocation.getInstance().startSearch(pt, listener);
    }

}
