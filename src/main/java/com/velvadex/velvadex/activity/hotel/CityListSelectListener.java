/*
 * Passes the clicked position in the letter list straight to onLetterSelected; unlike the city row
 * handler, no header count is subtracted.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.AdapterView;

class CityListSelectListener implements AdapterView.OnItemClickListener {
  final ATBaseCityActivity activity;

  CityListSelectListener(ATBaseCityActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(final AdapterView<?> ada, final View parent, final int position,
      final long id) {
    activity.onLetterSelected(position);
  }
}
