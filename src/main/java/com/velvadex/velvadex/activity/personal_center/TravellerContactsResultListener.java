/*
 * Links selection events from the traveller list adapter to the traveller screen. A changed
 * selection is stored, returned to the calling screen, and the screen closes. A tapped item opens
 * contact editing by id.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Intent;
import android.os.Bundle;

import com.velvadex.velvadex.adapter.traveller.SelectableTravellerListener;
import com.velvadex.velvadex.model.ATCommonTraveller;

import java.io.Serializable;
import java.util.List;

class TravellerContactsResultListener implements SelectableTravellerListener {
  final ATTravellerActivity activity;

  TravellerContactsResultListener(ATTravellerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelectionChanged(List<ATCommonTraveller> selections) {
    activity.travellers = selections;
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The list is cast to Serializable, so the list passed in must be a serializable
    // implementation or the cast throws.
    bundle.putSerializable("selectContactsList", (Serializable) activity.travellers);
    intent.putExtras(bundle);
    // The result goes out under code 200 together with the bundled selection.
    activity.setResult(200, intent);
    activity.finish();
  }

  @Override
  public void onItemClick(int id) {
    activity.startEditContact(id);
  }
}
