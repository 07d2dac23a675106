/*
 * Applies download progress messages with code 66, posted by VersionUpdateManager.postProgress, to
 * the owner's update dialog and, once one exists, to its download notification. The no-argument
 * Handler constructor binds it to the looper of the thread that built the owner. It reads the
 * owner's package-private fields directly and ignores other codes and statuses that are not
 * running, paused or pending.
 */
package com.velvadex.velvadex.util;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final VersionUpdateManager owner;

    ProgressHandler(VersionUpdateManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 66:
                // obj holds the DownloadManager status; setProgress takes max before progress, so
                // arg2 acts as the total and arg1 as the amount done.
                final int downloadStatus = (Integer) msg.obj;
                if (VersionUpdateManager.isDownloadInProgress(downloadStatus)) {
                    // A negative arg2 shows 0 of 0 in the dialog and leaves the notification
                    // untouched.
                    if (msg.arg2 < 0) {
                        owner.updateDialog.updateProgress(0L, 0L, owner.progressListener);
                    } else {
                        owner.updateDialog.updateProgress(msg.arg2, msg.arg1, owner.progressListener);

                        if (owner.notificationBuilder != null) {
                            owner.notificationBuilder.setProgress(msg.arg2, msg.arg1, false);
                            // Notification id 0 matches the one posted by
                            // showDownloadNotification, so this updates that notification in
                            // place.
                            owner.notificationManager.notify(0, owner.notificationBuilder.build());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
