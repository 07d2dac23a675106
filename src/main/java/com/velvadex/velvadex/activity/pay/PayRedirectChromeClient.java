/*
 * Mirrors WebView load progress onto the common redirect activity's progress bar, hiding it at 100
 * and showing it again when a new load starts.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PayRedirectChromeClient extends WebChromeClient {

    final ATCommonPayRedirectorActivity activity;

    PayRedirectChromeClient(ATCommonPayRedirectorActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Expects the activity to have set mProgressBar beforehand; this client does not look it
        // up.
        activity.mProgressBar.setSecondaryProgress(newProgress);
        if (newProgress == 100) {
            activity.mProgressBar.setVisibility(View.GONE);
        } else {
            if (activity.mProgressBar.getVisibility() == View.GONE) {
                activity.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
