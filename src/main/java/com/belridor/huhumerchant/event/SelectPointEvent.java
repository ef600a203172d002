/*
 * Wraps one Baidu map search suggestion so that a chosen suggestion can be passed on as an event.
 */
package com.belridor.huhumerchant.event;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.ztyb.framework.base.BaseEvent;

/**
 * desc   : 定位点击事件
 */
public class SelectPointEvent extends BaseEvent {

    public SuggestionResult.SuggestionInfo suggestionInfo;

    /**
     * Stores the reference as given, with no null check.
     */
    public SelectPointEvent(SuggestionResult.SuggestionInfo suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }
}
