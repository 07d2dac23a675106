/*
 * Routes a tap on the traveller list according to the screen's mode. In air or flight-hotel
 * selection mode the activity handles the tap itself, in add mode the traveller opens for editing,
 * and otherwise the tapped entry is returned to the calling screen.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.List;

class TravellerItemClickListener implements AdapterView.OnItemClickListener {
  final List list;
  final ATTravellerActivity activity;

  TravellerItemClickListener(ATTravellerActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (activity.isAddAirTraveller() || activity.isAddFlightHotelTraveller()) {
      activity.onItemClick(position, view);
    } else {
      if (activity.isAddTraveller()) {
        activity.startEditTraveller(position, true);
      } else {
        // Return the tapped traveller to the calling screen
        Intent intent = new Intent();
        // The entry is cast to Serializable for the intent extra, so every list entry must be
        // serializable; it is returned under result code 200.
        intent.putExtra("addTraveller", (Serializable) list.get(position));
        activity.setResult(200, intent);
        activity.finish();
      }
    }
  }
}
