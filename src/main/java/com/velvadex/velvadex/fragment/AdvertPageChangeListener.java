/*
 * Keeps the banner dot indicator in step with the advertising ViewPager as it scrolls; selection
 * and scroll-state changes are ignored.
 */
package com.velvadex.velvadex.fragment;

import android.support.v4.view.ViewPager;

class AdvertPageChangeListener implements ViewPager.OnPageChangeListener {
    final ATHomeFragment homeFragment;

    AdvertPageChangeListener(ATHomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onPageSelected(int index) {

    }

    /**
     * position % banners.size() maps the pager position to a banner, e.g. position 7 with 3
     * banners lights dot 1; an empty banner list throws ArithmeticException.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 根据 index  点亮 dot
        homeFragment.headerGenerator.mATDotPointView.setDotPointSelecedByInDex(position % homeFragment.banners.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
