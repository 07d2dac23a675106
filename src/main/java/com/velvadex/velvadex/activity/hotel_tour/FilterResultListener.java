/*
 * Copies a confirmed filter choice into ATHotelTourListActivity and then calls its
 * onThemeSelected.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.widget.FilterConfirmListener;

import java.util.List;
import java.util.Map;

class FilterResultListener implements FilterConfirmListener {
  final ATHotelTourListActivity activity;

  FilterResultListener(ATHotelTourListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFilter(Map<String, List<ATFilterMode>> filterModesMap,
      Map<String, ATFilterMode> filterKeyMap) {
    // Both maps are assigned before onThemeSelected runs, so that call sees the new filters; the
    // references are stored, not copied.
    activity.filterModesMap = filterModesMap;
    activity.filterKeyMap = filterKeyMap;
    activity.onThemeSelected();
  }
}
