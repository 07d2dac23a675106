/*
 * Sets up the map once the page has loaded, and only in map mode. It centres on the hotel at zoom
 * 15, adds the hotel marker, and marks the current position or asks for one.
 */
package com.velvadex.velvadex.activity.maps;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MapWebViewClient extends WebViewClient {
    private final ATMapsWebViewActivity activity;

    MapWebViewClient(ATMapsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.mapMode) {
            activity.mWebView.setCenter(activity.hotelLatitude, activity.hotelLongitude, 15);
            activity.mWebView.addHotelMarker(activity.hotelLatitude, activity.hotelLongitude, activity.markerName);
            // A zero latitude or longitude means no fix came with the intent, so a location
            // request starts with false, which adds the marker without moving the map.
            if (activity.currentLatitude != 0 && activity.currentLongitude != 0) {
                activity.mWebView.addLocationMarker(activity.currentLatitude, activity.currentLongitude, "");
            } else {
                activity.requestLocation(false);
            }
            // Set after the markers are placed, which makes the position buttons on the activity
            // respond.
            activity.mapLoaded = true;
        }
    }
}
