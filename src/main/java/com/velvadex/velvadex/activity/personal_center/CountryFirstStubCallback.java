/*
 * SaveCallback handed to a country screen's save; both handlers return at once, and the failure
 * message is discarded.
 */
package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.dialog.cache.SaveCallback;

/**
 * The header cache write result is ignored; the screen is unaffected either way.
 */
class CountryFirstStubCallback
  implements SaveCallback
{
  final ATCountryActivity activity;
  
  CountryFirstStubCallback(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess() {}
  
  @Override
  public void onFailure(String message) {}
}
