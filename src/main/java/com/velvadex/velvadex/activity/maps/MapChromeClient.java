/*
 * Drives the activity's progress bar from page loading progress, and answers web page geolocation
 * prompts for the map page.
 */
package com.velvadex.velvadex.activity.maps;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MapChromeClient extends WebChromeClient {
    private final ATMapsWebViewActivity activity;

    MapChromeClient(ATMapsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The value from 0 to 100 goes into the secondary progress track, not the primary one.
        activity.mProgressBar.setSecondaryProgress(newProgress);

        // A finished load hides the bar; any lower value shows it again, so a new load brings it
        // back.
        if (newProgress == 100) {
            // 隐藏进度条
            activity.mProgressBar.setVisibility(View.GONE);
        } else {
            if (activity.mProgressBar.getVisibility() == View.GONE) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The origin is granted geolocation straight away; false means the grant is not kept for
        // later prompts.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
