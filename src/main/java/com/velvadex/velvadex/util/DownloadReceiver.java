/*
 * Compares the completion broadcast's download id with the owner's downloadId and, for a match,
 * installs the file at the owner's apkPath.
 */
package com.velvadex.velvadex.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the new version's download completes, installs the apk it saved.
 */
class DownloadReceiver extends BroadcastReceiver {
    final VersionUpdateManager owner;

    DownloadReceiver(VersionUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra yields -1. Both owner fields are read when the broadcast
        // arrives, so they must be set before the download finishes.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (id == owner.downloadId) {
            owner.installApk(context, owner.apkPath);
        }
    }
}
