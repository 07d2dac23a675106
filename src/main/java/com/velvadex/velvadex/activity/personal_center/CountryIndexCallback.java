/*
 * Receives the letter-to-position map and stores it on the activity for index lookups.
 */
package com.velvadex.velvadex.activity.personal_center;

import java.util.HashMap;

import com.velvadex.velvadex.adapter.IndexCallback;

class CountryIndexCallback
  implements IndexCallback
{
  final ATCountryActivity activity;
  
  CountryIndexCallback(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onIndexReady(HashMap<String, Integer> indexMap)
  {
    // Stays null until the adapter reports the index.
    activity.letterIndexMap = indexMap;
  }
}
