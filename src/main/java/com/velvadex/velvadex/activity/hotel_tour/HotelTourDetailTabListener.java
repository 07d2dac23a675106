package com.velvadex.velvadex.activity.hotel_tour;

class HotelTourDetailTabListener implements android.support.design.widget.aq {
  final ATHotelTourDetailActivity activity;

  HotelTourDetailTabListener(ATHotelTourDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Only this callback acts, passing tab.c() to onTabSelected; b and c below do nothing.
   */
  @Override
  public void a(android.support.design.widget.au tab) {
    activity.onTabSelected(tab.c());
  }

  @Override
  public void b(android.support.design.widget.au tab) {
  }

  @Override
  public void c(android.support.design.widget.au tab) {
  }
}
