/*
 * Lets the user search for places within the city passed in by the caller and return one pick.
 * Each search from the title bar asks SeachPointPresenter for suggestions, which come back through
 * pointList() into the adapter. Tapping a row puts that SuggestionInfo into the result under
 * "item" with code 100 and closes the screen, which is what ShopMapActivity checks for on request
 * 200.
 */
package com.belridor.huhumerchant.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.presenter.SeachPointPresenter;
import com.belridor.huhumerchant.ui.adapter.SearchPointAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.TitleBarSearch;
import com.belridor.huhumerchant.view.ISeachPointView;

import java.util.ArrayList;
import java.util.List;

public class ShopMapSearchActivity extends BaseActivity<SeachPointPresenter> implements ISeachPointView {
    //=========================view===========================================
    @BindView(R.id.tbs)
    TitleBarSearch titleBarSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Read from the "cityStr" extra in initView(); it is shown on the left of the title bar and
     * sent with every query.
     */
    String city = "";
    private List<SuggestionResult.SuggestionInfo> mPointData = new ArrayList<>();
    private SearchPointAdapter searchPointAdapter;

    @Override
    public void initView() {
        city = getIntent().getStringExtra("cityStr");
        titleBarSearch.setLeft(city);
        titleBarSearch.setLeftVisibility(true);
        titleBarSearch.setEditSearchKey(new TitleBarSearch.EditSearchKey() {
            @Override
            public void onSearch(TextView textView) {
                // The query is the search field's text at the moment of the search, paired with
                // the city passed in.
                mPresenter.getPointList(city, textView.getText().toString());
            }
        });
        // The right-hand text closes the screen without calling setResult, so the caller gets no
        // code 100 and keeps its spot.
        titleBarSearch.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //=================================adater=====================
        searchPointAdapter = new SearchPointAdapter(mPointData);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchPointAdapter);

        searchPointAdapter.setClickCallBack(new SearchPointAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(SuggestionResult.SuggestionInfo info, int position) {
                Intent intent = new Intent();
                intent.putExtra("item", info);
                // 100 is the result code that ShopMapActivity requires before it reads the item.
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_shop_map_search;
    }

    @Override
    protected SeachPointPresenter createPresenter() {
        return new SeachPointPresenter(this);
    }

    @Override
    public void pointList(List<SuggestionResult.SuggestionInfo> list) {
        // A null list leaves the previous rows on screen; otherwise the new list reference
        // replaces mPointData and is handed to the adapter.
        if (list != null) {
            mPointData = list;
            searchPointAdapter.setDatas(mPointData);
        }

    }

}
