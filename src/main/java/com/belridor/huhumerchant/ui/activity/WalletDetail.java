/*
 * Wallet detail screen with two tabs over a ViewPager: page 0 holds WalletDetailFragment and page
 * 1 holds WalletDetailFragmentCash. Tab state stays in step both ways. A tab click calls
 * setSelectTab and jumps the pager without animation, while a swipe reaches setSelectTab through
 * onPageSelected. setSelectTab shows only the chosen tab's underline and marks only its frame as
 * selected.
 */
package com.belridor.huhumerchant.ui.activity;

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
import com.belridor.huhumerchant.ui.fragment.WalletDetailFragment;
import com.belridor.huhumerchant.ui.fragment.WalletDetailFragmentCash;
import com.belridor.huhumerchant.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletDetail extends BaseActivity {


    private WalletDetailFragment mWalletDetailFragment;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.fl_tab1)
    FrameLayout lyTab1;
    @BindView(R.id.fl_tab2)
    FrameLayout lyTab2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    @Override
    public void initView() {
        ntb.setTitleText("钱包明细");
        // initTab runs first, so tab 0 already looks selected before the pager, which also starts
        // on page 0, gets its adapter.
        initTab();
        initViewPage();
    }

    private void initTab() {
        setSelectTab(0);
        //获取title_1等textview的宽度
        tvTab1.measure(0, 0);
        tvTab1.getMeasuredWidth();
        // Each underline is sized to the screen width divided by 16.5 and then truncated; a
        // 1080-pixel-wide screen gives 1080 / 16.5 = 65.45, so 65 pixels.
        viewLine1.getLayoutParams().width = (int) (DensityUtil.getScreenWidth(this) / 16.5);
        viewLine2.getLayoutParams().width = (int) (DensityUtil.getScreenWidth(this) / 16.5);
        tvTab1.setText("收入明细");
        tvTab2.setText("提现明细");
    }

    private void initViewPage() {
        // The order of fragments must match the tab indices used by setSelectTab and
        // onViewClicked; swapping these two lines would pair each tab label with the other list.
        mFragments = new ArrayList<>();
        mFragments.add(new WalletDetailFragment());
        mFragments.add(new WalletDetailFragmentCash());
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        vp.setAdapter(mTabAdapter);
        // A limit equal to the page count, here 2, keeps both fragments alive, so switching tabs
        // does not recreate either page.
        vp.setOffscreenPageLimit(mFragments.size());//预加载全部页面
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // calls setSelectTab again with the same index; the repeat only sets the same
                // fixed states.
                vp.setCurrentItem(0, false);
                break;
            case R.id.fl_tab2:
                setSelectTab(1);
                vp.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * Any value other than 0 or 1 matches neither case and leaves the current tab state unchanged.
     */
    private void setSelectTab(int tab) {
        switch (tab) {
            case 0:
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.GONE);
                lyTab1.setSelected(true);
                lyTab2.setSelected(false);
                break;
            case 1:
                viewLine1.setVisibility(View.GONE);
                viewLine2.setVisibility(View.VISIBLE);
                lyTab1.setSelected(false);
                lyTab2.setSelected(true);
                break;
        }
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
