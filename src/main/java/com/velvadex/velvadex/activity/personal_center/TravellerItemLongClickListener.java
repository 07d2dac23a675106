/*
 * Offers to delete a traveller on a long press, but only while the screen is in add-traveller
 * mode.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;
import android.widget.AdapterView;

class TravellerItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final ATTravellerActivity activity;

  TravellerItemLongClickListener(ATTravellerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    if (activity.isAddTraveller()) {
      activity.showDeleteDialog(position);
    }
    // Returning true consumes the long press in every mode, so no ordinary item click follows it.
    return true;
  }
}
