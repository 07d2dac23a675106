/*
 * Reacts to connectivity changes on the about-us screen: losing the network hides the update
 * manager's dialog and regaining it shows the dialog again, while the Wi-Fi and mobile callbacks
 * do nothing.
 */
package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.broadcast.NetStateListener;

class AboutUsNetworkListener implements NetStateListener {
  final ATAboutUsActivity activity;

  AboutUsNetworkListener(ATAboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNetUnavailable() {
    activity.updateManager.dismissDialogIfShowing();
  }

  @Override
  public void onNetConnected() {
    activity.updateManager.showDialog(false);
  }

  @Override
  public void onWifiConnected() {

  }

  @Override
  public void onMobileConnected() {

  }
}
