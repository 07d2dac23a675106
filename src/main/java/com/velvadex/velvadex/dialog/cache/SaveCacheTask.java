/*
 * Writes a string to a file named by its key on a pool thread and records the current time in
 * AppPreferences under the same key; CacheLoadTask later checks that time for expiry. Unlike
 * loading, the callbacks here run on the pool thread itself, not on the UI thread.
 */
package com.velvadex.velvadex.dialog.cache;

import android.content.Context;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.FileStorage;

import java.io.IOException;
import java.util.Date;

/**
 * Save cache task
 */
public class SaveCacheTask implements Runnable {
    String key;
    String value;
    Context context;
    SaveCallback callback;

    public SaveCacheTask(String key, String value, Context context, SaveCallback callback) {
        this.key = key;
        this.value = value;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The time is stored before the old file is deleted and the new one written, so it is
        // updated even when the write then throws.
        AppPreferences.getInstance().putValue(key, (new Date()).getTime());
        // remove existing data
        FileStorage.deleteFile(context, key);

        try {
            FileStorage.writeFile(context, key, value);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (IOException e) {
            AppLog.error(e.toString());
            if (callback != null) {
                callback.onFailure(e.toString());
            }
        } finally {
            FileStorage.closeStreams();
        }
    }
}
