/*
 * Switches the content of ATHotelTourDetailActivity to match the tab picked in a support-library
 * TabLayout.
 */
package com.velvadex.velvadex.activity.hotel_tour;

/**
 * Tapping the already active tab reaches onTabReselected, which is empty, so showTab is not called
 * again.
 */
class HotelTourDetailTabListener implements android.support.design.widget.TabLayout.OnTabSelectedListener {
  final ATHotelTourDetailActivity activity;

  HotelTourDetailTabListener(ATHotelTourDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Only this callback acts, passing tab.getPosition() to onTabSelected; the other two do nothing.
   */
  @Override
  public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
    activity.showTab(tab.getPosition());
  }

  @Override
  public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {
  }
}
