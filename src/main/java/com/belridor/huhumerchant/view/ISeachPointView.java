/*
 * A single callback that hands over a list of Baidu map search SuggestionInfo entries.
 */
package com.belridor.huhumerchant.view;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

public interface ISeachPointView {
    void pointList(List<SuggestionResult.SuggestionInfo> res);
}
