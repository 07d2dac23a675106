/*
 * Keeps the room page dots in step with the pager. On every scroll callback it deselects every dot
 * and then selects the dot at position modulo the number of room features, so positions past the
 * end wrap around: position 7 with 3 features selects dot 1. The other two callbacks do nothing.
 */
package com.velvadex.velvadex.activity.hotel;

import android.support.v4.view.ViewPager;

class HotelDetailPageListener implements ViewPager.OnPageChangeListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity activity;
  HotelDetailPageListener(ATHotelDetailActivity activity) {    this.activity = activity;

  }
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    for (int i = 0; i < activity.roomFeatures.size(); i++) {
      activity.roomPageDots.getChildAt(i).setSelected(false);
    }
    activity.roomPageDots.getChildAt(position % activity.roomFeatures.size()).setSelected(true);
  }
  @Override public void onPageSelected(int position) {

  }
  @Override public void onPageScrollStateChanged(int state) {

  }
}
