/*
 * Feeds a ViewPager from a fixed list of fragments: getItem returns the fragment at the position
 * and getCount returns the list size.
 */
package com.belridor.huhumerchant.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belridor.huhumerchant.ui.base.BaseFragment;

import java.util.List;

/**
 * Pages are the given fragments, in list order.
 */
public class MainTabAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public MainTabAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, not a new one; FragmentPagerAdapter calls getItem only when
        // that page's fragment is not already in the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
