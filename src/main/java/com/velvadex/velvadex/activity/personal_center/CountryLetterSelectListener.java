package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.widget.OnLetterSelectListener;

class CountryLetterSelectListener
  implements OnLetterSelectListener
{
  final ATCountryActivity activity;
  
  CountryLetterSelectListener(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSelect(String letter)
  {
    // A missing map or letter falls back to scrollToCountry.
    if ((activity.letterIndexMap == null) || (activity.letterIndexMap.get(letter) == null)) {
      activity.scrollToCountry(letter);
    } else {
      activity.scrollToLetter(letter);
    }
  }
}
