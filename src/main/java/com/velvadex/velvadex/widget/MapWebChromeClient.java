/*
 * WebChromeClient tied to an ATMapWebView. Its progress callback only forwards to the default
 * implementation, so page progress has no extra effect.
 */
package com.velvadex.velvadex.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MapWebChromeClient extends WebChromeClient {
    final ATMapWebView mapView;

    MapWebChromeClient(ATMapWebView webView) {
        this.mapView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
