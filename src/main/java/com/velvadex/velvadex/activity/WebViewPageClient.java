/*
 * Page client for ATWebViewActivity that keeps navigation inside the same web view, refreshes the
 * back/forward icons after each page and resubmits forms without asking.
 */
package com.velvadex.velvadex.activity;

import android.os.Message;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {

    final ATWebViewActivity activity;

    WebViewPageClient(ATWebViewActivity activity) {this.activity = activity;}

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the address here and returning true keeps links in this view rather than passing
        // them to another app.
        view.loadUrl(url);
        return true;
    }

    @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.updateNavButtons();
    }

    @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Form data is posted again on every reload of a POST result, with no prompt.
        resend.sendToTarget();
    }
}
