/*
 * When a permission result arrives for page 7, the request code requestLocation uses, this calls
 * requestLocation again with the saved moveToLocation flag. Any other page value is ignored.
 */
package com.velvadex.velvadex.activity.maps;

import com.velvadex.velvadex.activity.PageIndexListener;

class LocationPermissionCallback implements PageIndexListener {
    private final ATMapsWebViewActivity activity;
    private final boolean moveToLocation;

    LocationPermissionCallback(ATMapsWebViewActivity activity, boolean moveToLocation) {
        this.activity = activity;
        this.moveToLocation = moveToLocation;
    }

    @Override
    public void onPermissionGranted(int page) {
        if (page == 7) {
            activity.requestLocation(moveToLocation);
        }
    }
}
