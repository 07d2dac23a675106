/*
 * Watches each URL the hotel payment WebView navigates to and opens the result screen when one
 * contains the return URL as trimmed by trimAfterDelimiter.
 */
package com.velvadex.velvadex.activity.pay;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvadex.velvadex.util.AppLog;

class HotelPayRedirectWebViewClient extends WebViewClient {

    final ATHotelPayRedirectorActivity activity;

    HotelPayRedirectWebViewClient(ATHotelPayRedirectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppLog.debug("========The Redirector URL Is =======>" + url);
        if (url.contains(activity.trimAfterDelimiter(activity.payModel.returnUrl))) {
            // only move on to the result page once
            if (activity.firstLoad) {
                // Clearing the flag before navigating stops later matching redirects from opening
                // the result screen again.
                activity.firstLoad = false;
                activity.navigateToResult();
            }
        }
        // Returns the default decision, so the WebView still loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
