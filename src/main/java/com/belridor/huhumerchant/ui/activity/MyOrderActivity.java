/*
 * Order screen with two tabs over a ViewPager holding two MyOrderFragment pages. initView runs
 * title, initTab and initViewPage in that order. Tab state is kept in step both ways: a swipe
 * reaches setSelectTab through onPageSelected, and a tab tap calls setSelectTab and then jumps the
 * pager. setSelectTab is the one place that shows one underline, hides the other and marks the
 * matching frame selected.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.adapter.MainTabAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BaseFragment;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.ui.fragment.MyOrderFragment;
import com.belridor.huhumerchant.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.fl_tab1)
    FrameLayout flTab1;

    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.fl_tab2)
    FrameLayout flTab2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Pages in tab order: index 0 matches fl_tab1 and index 1 matches fl_tab2.
     */
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;


    public MyOrderActivity() {

    }

    public void title() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("我的订单");
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }



    @Override
    public void initView() {
        title();
        initTab();
        initViewPage();
    }


    @Override
    protected int getLayoutContentViewId() {
        // Uses the activity_wallet_detail layout, which must provide every id bound to this class.
        return R.layout.activity_wallet_detail;
    }


    private void initTab() {
        setSelectTab(0);
        tvTab1.measure(0, 0);
        tvTab1.getMeasuredWidth();

        // Underline width is a fixed share of screen width. For example, 1080 px / 16.5 = 65.45,
        // cast down to 65 px; both lines get the same width.
        viewLine1.getLayoutParams().width = (int) (DensityUtil.getScreenWidth(this) / 16.5);
        viewLine2.getLayoutParams().width = (int) (DensityUtil.getScreenWidth(this) / 16.5);
    }

    private void initViewPage() {
        Bundle bundle1 = new Bundle();
        // The first page, shown under tab 1, gets type 1 and the second page gets type 0. So tab
        // order does not follow the type values.
        bundle1.putInt("type", 1);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);

        MyOrderFragment f1 = new MyOrderFragment();
        f1.setArguments(bundle1);

        MyOrderFragment f = new MyOrderFragment();
        f.setArguments(bundle);

        mFragments = new ArrayList<>();
        mFragments.add(f1);
        mFragments.add(f);

        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        vp.setAdapter(mTabAdapter);
        // With a limit equal to the page count, the pager keeps both fragments alive when
        // switching tabs.
        vp.setOffscreenPageLimit(mFragments.size());

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Keeps the tab highlight in step after a swipe.
                setSelectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.fl_tab1, R.id.fl_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_tab1:
                setSelectTab(0);
                // Passing false jumps without the scroll animation. When the page changes,
                // onPageSelected also calls setSelectTab with the same position, leaving the same
                // state.
                vp.setCurrentItem(0, false);
                break;
            case R.id.fl_tab2:
                setSelectTab(1);
                vp.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * Any position other than 0 or 1 leaves the tabs unchanged.
     */
    private void setSelectTab(int position) {
        switch (position) {
            case 0:
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.GONE);

                flTab1.setSelected(true);
                flTab2.setSelected(false);

                break;
            case 1:
                viewLine1.setVisibility(View.GONE);
                viewLine2.setVisibility(View.VISIBLE);
                flTab1.setSelected(false);
                flTab2.setSelected(true);
                break;
        }
    }


}
