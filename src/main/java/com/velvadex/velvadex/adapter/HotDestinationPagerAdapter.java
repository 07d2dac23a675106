package com.velvadex.velvadex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvadex.velvadex.fragment.ATHotDestinationFragment;

import java.util.List;

/**
 * Pages of the hot-destination screen: fragments and tab titles are paired by position.
 */
public class HotDestinationPagerAdapter extends FragmentPagerAdapter {

    private List<ATHotDestinationFragment> fragments;
    private List<String> titles;

    public HotDestinationPagerAdapter(FragmentManager fm, List<ATHotDestinationFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
