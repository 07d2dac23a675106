/*
 * Scrolls the city list to a letter picked in the index bar. Letters found in letterPositionMap go
 * through scrollToLetterPosition, and any other letter goes through scrollToIndexLetter.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.widget.OnValueSelectedListener;

class CityIndexLetterListener implements OnValueSelectedListener {
  final ATBaseCityActivity activity;

  CityIndexLetterListener(ATBaseCityActivity activity) {
    this.activity = activity;
  }

  @Override public void onSelect(String s) {
    Integer position = activity.letterPositionMap.get(s);
    if (position != null) {
      activity.scrollToLetterPosition(s);
    } else {
      activity.scrollToIndexLetter(s);
    }
  }
}
