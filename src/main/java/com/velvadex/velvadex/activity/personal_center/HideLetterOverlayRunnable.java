package com.velvadex.velvadex.activity.personal_center;

class HideLetterOverlayRunnable
  implements Runnable
{
  final ATCountryActivity activity;
  
  HideLetterOverlayRunnable(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // Skipped when no overlay exists; otherwise set to GONE (8).
    if (activity.letterOverlay != null) {
      activity.letterOverlay.setVisibility(8);
    }
  }
}
