package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.dialog.cache.SaveCallback;

/**
 * The country list cache write result is ignored; the screen is unaffected.
 */
class CountrySecondStubCallback
  implements SaveCallback
{
  final ATCountryActivity activity;
  
  CountrySecondStubCallback(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess() {}
  
  @Override
  public void onFailure(String message) {}
}
