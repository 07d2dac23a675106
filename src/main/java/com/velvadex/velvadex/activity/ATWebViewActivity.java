/*
 * Shows a web page in an ATMapWebView under a title bar, taking the title, address and a
 * navigation-bar mode from the launching Intent. onCreate reads the extras, initViews wires the
 * views and clients, and then the page loads. The page and chrome clients call back into this
 * activity to refresh the back/forward icons and the progress bar. The back key, the title
 * callback and the bar's back button all step through the web view's history before the screen is
 * left, and onDestroy releases the web view.
 */
package com.velvadex.velvadex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ATMapWebView;

public class ATWebViewActivity extends ATTitleActivity implements View.OnClickListener, BackHandler {

    protected ATMapWebView webView;

    private ImageView backButton;
    private ImageView forwardButton;

    ProgressBar progressBar;
    private String title;
    private String url;
    private int flag = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        title = intent.getStringExtra("key_title");
        url = intent.getStringExtra("key_url");
        // A missing key_flag extra gives 0, so the navigation bar is hidden unless the caller asks
        // for mode 1.
        flag = intent.getIntExtra("key_flag", 0);
        initViews();
        // A null or empty address loads nothing, but the icons are still refreshed below.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);

            webView.clearHistory();

            // Clears form data that has been saved in the past.
            webView.clearFormData();

            // Clears the RAM cache; passing true also clears the disk cache.
            webView.clearCache(true);
        }
        // Must follow initViews, because in mode 1 it reads backButton and forwardButton.
        updateNavButtons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {

        setTitle(title);
        hideRightButton();
        setTitleCallback(this);
        // The buttons are looked up only in mode 1, so in any other mode they stay null and
        // updateNavButtons has to check the same flag.
        if (flag == 0) {
            findViewById(R.id.layout_navigation_bar).setVisibility(View.GONE);
        } else if (flag == 1) {
            findViewById(R.id.webview_refresh_button).setOnClickListener(this);
            backButton = (ImageView) findViewById(R.id.webview_back_button);
            backButton.setOnClickListener(this);
            forwardButton = (ImageView) findViewById(R.id.webview_forward_button);
            forwardButton.setOnClickListener(this);
        }

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (ATMapWebView) findViewById(R.id.auth_webview);
        // createWebViewClient can be overridden by subclasses; the default client calls
        // updateNavButtons when each page finishes.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(new WebChromeProgressClient(this));

        // Callback to listen to file download requests coming from the WebView. Notify the host application that a file should be downloaded.
        webView.setDownloadListener(new WebDownloadListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_back_button:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.webview_forward_button:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case R.id.webview_refresh_button:
                webView.reload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Swaps each icon between its normal and disabled drawable; on the first page, for example,
     * back shows back_btn_disabled.
     */
    final void updateNavButtons() {
        if (flag == 1) {
            backButton.setImageResource(webView.canGoBack() ? R.drawable.back_btn : R.drawable.back_btn_disabled);
            forwardButton.setImageResource(webView.canGoForward() ? R.drawable.forward_btn : R.drawable.forward_btn_disabled);
        }
    }

    @Override public void initContent() {}

    protected WebViewClient createWebViewClient() {
        return new WebViewPageClient(this);
    }

    private void destroyWebView() {
        webView.release();
    }

    /**
     * Same rule as onBackPressed, but returns true when it stepped back so the caller skips
     * closing, and false when the caller should close.
     */
    @Override public boolean handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
