/*
 * Turns a web view download request into an ACTION_VIEW intent for the link; the user agent,
 * content disposition, MIME type and length are ignored.
 */
package com.velvadex.velvadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file the web page links to is handed to the system (a browser) to download.
 */
class WebDownloadListener implements DownloadListener {
    final Activity activity;

    WebDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The URL is passed on exactly as the page gave it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
