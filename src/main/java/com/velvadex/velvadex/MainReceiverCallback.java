/*
 * Reacts to network changes for MainActivity. Losing the network sets needPermissionCheck and
 * dismisses the update dialog. Regaining it refreshes the home fragment when that flag is set and
 * a fragment exists, then shows the update dialog along with the activity's paused state.
 */
package com.velvadex.velvadex;

import com.velvadex.velvadex.broadcast.NetStateListener;

class MainReceiverCallback implements NetStateListener {

    final MainActivity activity;

    MainReceiverCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetUnavailable() {
        activity.needPermissionCheck=true;
        activity.updatePresenter.dismissDialogIfShowing();
    }

    @Override
    public void onNetConnected() {
        if (activity.needPermissionCheck && activity.homeFragment!=null)
            activity.homeFragment.refreshData();
        activity.updatePresenter.showDialog(activity.paused);
    }

    @Override
    public void onWifiConnected() {

    }

    @Override
    public void onMobileConnected() {

    }

}
