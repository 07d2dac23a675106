/*
 * Turns each content change notification from the provider into a postProgress call on the owning
 * VersionUpdateManager.
 */
package com.velvadex.velvadex.util;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the download provider and has the update manager post the download's progress.
 */
class DownloadObserver extends ContentObserver {
    final VersionUpdateManager owner;

    DownloadObserver(VersionUpdateManager owner) {
        // The main-looper handler makes onChange run on the main thread, whatever thread reported
        // the change.
        super(new Handler(Looper.getMainLooper()));
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        owner.postProgress();
    }
}
