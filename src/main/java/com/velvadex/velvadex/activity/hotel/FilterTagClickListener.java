/*
 * Toggles one location tag in the hotel list and keeps the "all" entry at index 0 consistent with
 * the other tags. Selecting a tag deselects "all". The flag list is then rebuilt from tag 1
 * onward, and the index-0 flag is inserted last so that the flags line up with locationViews.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.TextView;

import com.velvadex.velvadex.util.ListUtils;

class FilterTagClickListener implements View.OnClickListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  final TextView textView;
  FilterTagClickListener(ATHotelListActivity activity, TextView textView) {    this.activity = activity;
    this.textView = textView;

  }
  @Override public void onClick(View v) {



    if (textView.isSelected()) {
      textView.setSelected(false);
    } else {
      textView.setSelected(true);
      activity.locationViews.get(0).setSelected(false);
      activity.allSelected = false;
    }

    if (!ListUtils.isEmpty(activity.selectedLocationFlags)) {
      activity.selectedLocationFlags.clear();
    }

    // Example: with four views where only view 2 is selected, the loop adds false, true, false,
    // and the else branch below makes the list false, false, true, false.
    for (int i = 1; i < activity.locationViews.size(); i++) {
      activity.selectedLocationFlags.add(activity.locationViews.get(i).isSelected());
    }

    // nothing but the first ("all") entry selected: fall back to it
    if (!activity.selectedLocationFlags.contains(true)) {
      activity.locationViews.get(0).setSelected(true);
      activity.selectedLocationFlags.add(0, true);
      activity.allSelected = true;

      // When "all" takes over, the chosen locations are emptied as well.
      activity.selectedLocations.clear();
    } else {
      activity.selectedLocationFlags.add(0, false);
    }

  }
}
