/*
 * Intercepts each URL the common payment WebView loads: the activity parses it for a pgtid, a URL
 * containing the trimmed return URL triggers a payment result check, and load errors show a
 * network error.
 */
package com.velvadex.velvadex.activity.pay;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvadex.velvadex.util.AppLog;

class PayRedirectWebViewClient extends WebViewClient {

    final ATCommonPayRedirectorActivity activity;

    PayRedirectWebViewClient(ATCommonPayRedirectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.parsePgtid(url);
        if (url.contains(activity.trimAfterSeparator(activity.payModel.returnURL))) {
            // No flag guards this, so each matching URL triggers another check.
            activity.checkPaymentResult();
        }
        AppLog.debug("@@@@@@@@@ :pgtid is ===>" + url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        AppLog.error(request.toString());
        activity.showWifiError();
    }
}
