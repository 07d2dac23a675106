/*
 * Handles the two actions of the update dialog for VersionUpdateManager. Confirm only dismisses
 * the dialog. Cancel installs an APK already at apkPath when its MD5 matches expectedMd5,
 * otherwise deletes it and downloads versionUrl again, or, with no file present, raises the
 * download notification and starts the first download.
 */
package com.velvadex.velvadex.util;

import com.velvadex.velvadex.widget.DialogActionListener;

import java.io.File;
import java.io.IOException;

class UpdateDialogCallback implements DialogActionListener {
    final VersionUpdateManager owner;
    final String versionUrl;

    UpdateDialogCallback(VersionUpdateManager owner, String versionUrl) {
        this.owner = owner;
        this.versionUrl = versionUrl;
    }

    @Override
    public void onConfirm() {
        owner.updateDialog.dismiss();
    }

    @Override
    public void onCancel() {
        String md5 = "";

        // Only the no-file path creates the notification; a re-download after a checksum mismatch
        // relies on one already existing.
        if (new File(owner.apkPath).exists()) {
            try {
                md5 = Md5Utils.getFileMd5(owner.apkPath);
            } catch (IOException e) {
                AppLog.error(e.toString());
            }

            // expectedMd5 must have been set by handleVersionResponse before this runs; an
            // IOException leaves md5 as its initial value, which then goes through the same
            // comparison.
            if (owner.expectedMd5.equals(md5)) {
                owner.installApk(owner.activity, owner.apkPath);
            } else {
                new File(owner.apkPath).delete();
                owner.startDownload(versionUrl);
            }
        } else {
            owner.showDownloadNotification();
            owner.startDownload(versionUrl);
        }
    }
}
