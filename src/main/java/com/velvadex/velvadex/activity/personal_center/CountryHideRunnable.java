/*
 * Runnable that hides the country screen's letter overlay, reading the view when it runs rather
 * than when it is constructed.
 */
package com.velvadex.velvadex.activity.personal_center;

class CountryHideRunnable
  implements Runnable
{
  final ATCountryActivity activity;
  
  CountryHideRunnable(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // Skipped when no overlay exists; otherwise set to GONE (8).
    if (activity.overlayTextView != null) {
      activity.overlayTextView.setVisibility(8);
    }
  }
}
