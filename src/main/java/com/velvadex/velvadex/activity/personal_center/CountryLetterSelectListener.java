package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.widget.OnValueSelectedListener;

class CountryLetterSelectListener
  implements OnValueSelectedListener
{
  final ATCountryActivity activity;
  
  CountryLetterSelectListener(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSelect(String letter)
  {
    // A missing map or letter falls back to scrollToLetter (index by position in the letter array).
    if ((activity.letterIndexMap == null) || (activity.letterIndexMap.get(letter) == null)) {
      activity.scrollToLetter(letter);
    } else {
      activity.scrollToCountry(letter);
    }
  }
}
