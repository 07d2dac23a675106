/*
 * Receives a location fix from the Baidu location client. It stores the fix in the activity, adds
 * a location marker to the map, and optionally moves the map to it.
 */
package com.velvadex.velvadex.activity.maps;

import com.velvadex.velvadex.util.LocationHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class MapLocationListener implements BDLocationListener {
    private final ATMapsWebViewActivity activity;
    private final boolean moveToLocation;

    MapLocationListener(ATMapsWebViewActivity activity, boolean moveToLocation) {
        this.activity = activity;
        this.moveToLocation = moveToLocation;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        activity.currentLatitude = bdLocation.getLatitude();
        activity.currentLongitude = bdLocation.getLongitude();
        activity.mWebView.addLocationMarker(activity.currentLatitude, activity.currentLongitude, "");

        if (moveToLocation) {
            activity.mWebView.moveToLocation();
        }
        // Updates stop after the first fix, so each request yields one marker update; a new fix
        // needs another requestLocation call.
        LocationHelper.stopLocation();
    }
}
