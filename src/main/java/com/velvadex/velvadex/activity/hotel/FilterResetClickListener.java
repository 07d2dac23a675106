/*
 * Resets the hotel list's filter dialog. It clears the chosen area and feature names and both
 * adapters' selections, rebuilds the default selection states through initFilterSelections, and
 * then pushes those states into each adapter and redraws both lists. The states have to be rebuilt
 * before setSelectedStates reads them, or the adapters would get the old selections back.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

class FilterResetClickListener implements View.OnClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  FilterResetClickListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onClick(View v) {
    activity.areaNames.clear();
    activity.areaAdapter.getSelectedItems().clear();
    activity.featureNames.clear();
    activity.featureAdapter.getSelectedItems().clear();
    activity.initFilterSelections();
    activity.areaAdapter.setSelectedStates(activity.areaSelected);
    activity.areaAdapter.refresh();
    activity.featureAdapter.setSelectedStates(activity.featureSelected);
    activity.featureAdapter.refresh();
    activity.areaAdapter.notifyDataSetChanged();
    activity.featureAdapter.notifyDataSetChanged();
  }
}
