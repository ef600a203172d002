/*
 * Eagerly created singleton around one Baidu SuggestionSearch. It requests keyword suggestions
 * within a city and passes them to the given listener. destroy frees the search object, and a
 * later startSearch makes a new one.
 */
package com.belridor.huhumerchant.baidu.service;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 * 检索建议搜索
 */
public class POISearch {

    private static volatile POISearch mPOISearch = new POISearch();

    public static POISearch getInstance() {
        return mPOISearch;
    }

    // 搜索模块， 用于获取检索建议
    private SuggestionSearch mSuggestionSearch;

    private POISearch() {
        mSuggestionSearch = SuggestionSearch.newInstance();
    }

    /**
     * 按城市和关键词请求检索建议
     */
    public void startSearch(String city, String key, OnGetSuggestionResultListener listener) {
        if (mSuggestionSearch == null) mSuggestionSearch = SuggestionSearch.newInstance();
        // The listener is reset on every call, and city and key are sent without any null check.
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(key).city(city));
    }

    public void destroy() {
        if (mSuggestionSearch != null) mSuggestionSearch.destroy();
        mSuggestionSearch = null;
    }

}
