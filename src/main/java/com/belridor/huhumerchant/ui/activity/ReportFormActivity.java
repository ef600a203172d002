/*
 * Lays out a report screen with start and end time fields, a search button, two order totals and a
 * list. The list is built on a string list that initData fills with four entries. Taps on the time
 * fields and search reach onViewClicked, which switches on the view id, and no presenter is
 * created.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.adapter.ReportFormAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ReportFormActivity extends BaseActivity {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_account)
    TextView tvOrderAccount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ReportFormAdapter adapter;
    List<String> data = new ArrayList<>();
    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_report_form;
    }

    @Override
    public void initView() {

        // The adapter is built on the data field's list, the same instance initData adds to.
        adapter = new ReportFormAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Adds the strings "0" through "3"; no notify call on the adapter follows here.
        for (int i = 0; i < 4; i++) {
            data.add(i+"");
        }
    }

    @OnClick({R.id.tv_start_time, R.id.tv_start_end, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                break;
            case R.id.tv_start_end:
                break;
            case R.id.tv_search:
                break;
        }
    }

    /**
     * Returns null; this screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
