/*
 * Drives in-app updates: buildVersionRequest makes the version-check request,
 * handleVersionResponse shows a non-cancelable dialog when the server asks for a download, and
 * UpdateDialogCallback then installs a verified APK or enqueues a download with DownloadManager.
 * postProgress reads byte counts and status and sends them to ProgressHandler, which updates the
 * dialog and optional notification. downloadId, expectedMd5, apkPath, the dialog and the
 * notification objects are shared with those package-private helpers. The receiver is registered
 * in the constructor, so unregisterReceiver must be called, and registerObserver pairs with
 * unregisterObserver.
 */
package com.velvadex.velvadex.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.velvadex.velvadex.MainActivity;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.version_update.ATVersionCheckRequest;
import com.velvadex.velvadex.model.ATVersionCheckResponse;
import com.velvadex.velvadex.widget.ATVersionUpdateDialog;
import com.velvadex.velvadex.widget.CompleteCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VersionUpdateManager {

    /**
     * Handed to updateDialog.updateProgress on every progress message.
     */
    CompleteCallback progressListener;
    /**
     * Id returned by DownloadManager.enqueue; it stays 0 until startDownload runs, and
     * postProgress queries whatever it holds.
     */
    long downloadId;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Created with the constructing thread's looper, so the manager must be built on a thread that
     * has one, normally the main thread.
     */
    Handler progressHandler = new ProgressHandler(this);
    /**
     * Null until handleVersionResponse builds a dialog; the dismiss and show helpers check for
     * that.
     */
    ATVersionUpdateDialog updateDialog;
    /**
     * Server-supplied checksum, compared both before reusing an existing file and again inside
     * installApk.
     */
    String expectedMd5;
    String apkPath;
    Activity activity;

    private DownloadObserver downloadObserver;
    DownloadManagerHelper downloadQuery;
    private DownloadManager downloadManager;
    private DownloadReceiver downloadReceiver;

    public VersionUpdateManager(Activity activity, CompleteCallback progressListener) {
        this.activity = activity;
        this.progressListener = progressListener;

        downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadQuery = new DownloadManagerHelper(this.downloadManager);
        downloadObserver = new DownloadObserver(this);
        downloadReceiver = new DownloadReceiver(this);

        // Registered for download-complete broadcasts on the activity, so each instance needs a
        // matching unregisterReceiver or the activity leaks the receiver.
        this.activity.registerReceiver(downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Resolves to the storage dir plus UpdateVersion/AsiaTravle.apk; getAppStorageDir may
        // create directories as a side effect, and setApkPath can replace the result.
        apkPath = StringUtils.join(AppUtils.getAppStorageDir(),
                File.separator, "UpdateVersion",
                File.separator, "AsiaTravle.apk");
    }

    public void handleVersionResponse(ATAPIResponse<List<ATVersionCheckResponse>> apiResponse) {
        if (apiResponse != null && (apiResponse.isSuccess())) {
            // Only the first element is read, so a successful response must carry a non-empty
            // list.
            ATVersionCheckResponse versionCheckResponse = apiResponse.getData().get(0);

            if (versionCheckResponse != null) {
                int isDownload = versionCheckResponse.getIsDownload();
                String versionUrl = versionCheckResponse.getVersionUrl();
                // Stored even when no dialog is shown.
                expectedMd5 = versionCheckResponse.getVersionMD5();
                int downloadType = versionCheckResponse.getDownloadType();

                // The dialog appears only when downloadType is not 2 and isDownload is 1, e.g.
                // type 1 with isDownload 1 shows it while type 2 never does.
                if (downloadType != 2) {
                    if (isDownload == 1) {
                        updateDialog = new ATVersionUpdateDialog(activity, versionCheckResponse, downloadType);
                        updateDialog.setCanceledOnTouchOutside(false);
                        // Neither touching outside nor Back closes it, so the user has to pick one
                        // of its actions.
                        updateDialog.setCancelable(false);
                        updateDialog.setActionListener(new UpdateDialogCallback(this, versionUrl));
                        updateDialog.show();
                    }
                }
            }
        }

    }

    /**
     * Finished or failed downloads are not counted, so ProgressHandler stops updating for them.
     */
    public static boolean isDownloadInProgress(int downloadStatus) {
        return downloadStatus == DownloadManager.STATUS_RUNNING
                || downloadStatus == DownloadManager.STATUS_PAUSED
                || downloadStatus == DownloadManager.STATUS_PENDING;
    }

    final void postProgress() {
        // Element 0 becomes arg1, element 1 arg2 and element 2 the status in obj.
        int[] bytesAndStatus = downloadQuery.getProgress(downloadId);
        progressHandler.sendMessage(progressHandler.obtainMessage(66,
                bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    public void installApk(Context cxt, String filePath) {
        String md5 = "";

        try {
            // The checksum is computed again here, so the file is verified at install time
            // whatever the caller checked earlier.
            md5 = Md5Utils.getFileMd5(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (expectedMd5.equals(md5)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File apk = new File(filePath);

            // Launches the package installer only for a non-empty regular file;
            // FLAG_ACTIVITY_NEW_TASK lets cxt be a non-activity context.
            if (apk.length() > 0 && apk.exists() && apk.isFile()) {
                intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cxt.startActivity(intent);
            }
        }
    }

    final void startDownload(final String versionUrl) {
        final String path = StringUtils.join(new String[]{AppUtils.getAppStorageDir(),
                File.separator, "UpdateVersion"});
        File dir = new File(path);

        // The parent folder is created first because DownloadManager writes straight to the
        // destination URI.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(versionUrl));
        // The destination is apkPath, the same file UpdateDialogCallback checks, so a finished
        // download is found on the next cancel action.
        request.setDestinationUri(Uri.fromFile(new File(apkPath)));
        request.setTitle(ResourceHelper.getString2(R.string.download_start));
        request.setDescription(ResourceHelper.getString2(R.string.download_start));
        request.setVisibleInDownloadsUi(false);
        // The system download notification is hidden; progress shows in the dialog and in this
        // class's own notification instead.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        downloadId = downloadManager.enqueue(request);
        // Posts an immediate reading so the dialog reflects the new download before any observer
        // callback.
        postProgress();
    }

    final void showDownloadNotification() {
        notificationBuilder = new NotificationCompat.Builder(activity)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(ResourceHelper.getString2(R.string.download_start))
                .setAutoCancel(true)
                .setContentText(ResourceHelper.getString2(R.string.download_start));

        Intent resultIntent;

        // In the foreground the launch intent is reused, otherwise a blank one; either way its
        // class is then set to MainActivity, so tapping the notification opens that activity.
        if (AppUtils.isAppInForeground(activity)) {
            resultIntent = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
        } else {
            resultIntent = new Intent();
        }

        resultIntent.setClass(activity, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(activity,
                0, resultIntent, 0);
        notificationBuilder.setContentIntent(contentIntent);
        // Sets an ID for the notification
        int mNotificationId = 0;
        // Gets an instance of the NotificationManager service
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is also the id ProgressHandler posts to, so progress updates replace this
        // notification rather than adding new ones.
        notificationManager.notify(mNotificationId, notificationBuilder.build());
    }

    public void registerObserver() {
        // Watches the downloads content URI including descendants, then posts one reading at once
        // so the UI catches up on changes made while it was unregistered.
        activity.getContentResolver().registerContentObserver(
                DownloadManagerHelper.CONTENT_URI, true,
                downloadObserver);
        postProgress();
    }

    public void unregisterObserver() {
        activity.getContentResolver().unregisterContentObserver(
                downloadObserver);
    }

    public void unregisterReceiver() {
        activity.unregisterReceiver(downloadReceiver);

        // Dropping queued progress messages keeps ProgressHandler from touching the dialog after
        // teardown.
        progressHandler.removeCallbacksAndMessages(null);
    }

    public void dismissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    public void dismissDialogIfShowing() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    public void showDialog(boolean shouldHideDilog) {
        if (!shouldHideDilog && updateDialog != null) {
            if (!updateDialog.isShowing()) {
                updateDialog.show();
                // A reshown dialog gets a fresh reading immediately instead of keeping stale
                // numbers.
                postProgress();
            }
        }
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public ATAPIRequest<ATVersionCheckRequest> buildVersionRequest() {
        ATAPIRequest<ATVersionCheckRequest> request = new ATAPIRequest<>();
        request.setCode(ATAPICode.VERSION_UPDATE.toString());
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        ATVersionCheckRequest versionRequest = new ATVersionCheckRequest();
        // Sends the installed versionCode; getAppVersion gives null if the package lookup fails.
        versionRequest.setVersionNo(AppUtils.getAppVersion(activity).getVersionCode());
        versionRequest.setVersionFlag(ResourceHelper.getString2(R.string.version_flag_android));
        request.setRequestObject(versionRequest);

        return request;
    }
}
