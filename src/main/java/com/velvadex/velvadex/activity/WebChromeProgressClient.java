/*
 * Drives an ATWebViewActivity's progress bar from the web view's load progress.
 */
package com.velvadex.velvadex.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeProgressClient extends WebChromeClient {

    final ATWebViewActivity activity;

    WebChromeProgressClient(ATWebViewActivity activity) {this.activity = activity;}

    @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // At 100 the bar is hidden. Any lower value shows it again only if it is hidden, so a new
        // load after a finished one brings it back.
        activity.progressBar.setSecondaryProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
