/*
 * Applies the filter dialog. It takes each adapter's selected items and has the presenter turn the
 * string form of each list into a request parameter, with the area list under "hotelStarFilter"
 * and the feature list under "hotelTypeFilter". It stores the selection states so the dialog can
 * restore them, reloads the hotels and closes the dialog. The parameters are set before
 * reloadHotels so that the reload uses them.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class FilterSearchClickListener implements View.OnClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  FilterSearchClickListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onClick(View v) {
    activity.trackEvent("hotel_list_screen_search_label");
    activity.areaNames = activity.areaAdapter.getSelectedItems();
    activity.starRating = activity.presenter.buildFilterParam(activity.areaNames.toString(), "hotelStarFilter");
    activity.featureNames = activity.featureAdapter.getSelectedItems();
    activity.category = activity.presenter.buildFilterParam(activity.featureNames.toString(), "hotelTypeFilter");
    activity.areaSelected = activity.areaAdapter.getSelectedStates();
    activity.featureSelected = activity.featureAdapter.getSelectedStates();
    activity.reloadHotels();
    activity.screenDialog.dismiss();
  }
}
