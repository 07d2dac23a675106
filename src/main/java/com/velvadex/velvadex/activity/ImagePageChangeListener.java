/*
 * Keeps the image viewer's counter text in step with its ViewPager.
 */
package com.velvadex.velvadex.activity;

import android.support.v4.view.ViewPager;

import com.velvadex.velvadex.R;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final ATImageActivity activity;

    ImagePageChangeListener(ATImageActivity activity) {this.activity = activity;}

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Set while scrolling, not on selection: position 2 of 5 images gives "3", the str_slash
        // string, then "5".
        activity.imgTextView.setText(position + 1 + activity.getString(R.string.str_slash) + activity.imageUrls.size());
    }

    @Override public void onPageSelected(int position) {}

    @Override public void onPageScrollStateChanged(int state) {}
}
