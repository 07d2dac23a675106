/*
 * Hands a link the map web view wants to download to whichever app views that URL, using an
 * ACTION_VIEW intent; the user agent, headers, MIME type and size are ignored.
 */
package com.velvadex.velvadex.activity.maps;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file the map page links to is handed to the system (a browser) to download.
 */
class MapDownloadListener implements DownloadListener {
    final ATMapsWebViewActivity activity;

    MapDownloadListener(ATMapsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Started from the map activity, so the viewer opens on top of it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
