/*
 * Loads a cached string on a pool thread and reports back on the UI thread of the Activity passed
 * as context. It first reads the save time that SaveCacheTask stored in AppPreferences under the
 * same key. If that entry is too old it posts ShowCacheErrorTask. Otherwise it reads the file
 * named by the key and posts SuccessCallbackTask or ErrorCallbackTask with the result.
 */
package com.velvadex.velvadex.dialog.cache;

import android.app.Activity;
import android.content.Context;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.FileStorage;

import java.io.IOException;

/**
 * Cache load task
 */
public class CacheLoadTask implements Runnable {
    String cacheKey;
    LoadCallback callback;
    Context context;

    /**
     * The context must be an Activity, because every result is posted through a cast to Activity.
     * The stored time must be a Long, which SaveCacheTask writes; 0L is read when nothing was
     * saved under the key.
     */
    @Override
    public void run() {
        // 缓存保存时间超过 7 天时回调错误
        if (DateUtils.isExpired((Long) AppPreferences.getInstance().getValue(cacheKey, 0L), 7)) {
            ((Activity) context).runOnUiThread(new ShowCacheErrorTask(this));
            // Returning here skips the try block, so closeStreams is not called on this path.
            return;
        }

        try {
            String result = FileStorage.readFile(context, cacheKey);

            // The success path posts nothing when there is no callback; the IOException path below
            // posts ErrorCallbackTask either way, and that task checks for null itself.
            if (callback != null) {
                ((Activity) context).runOnUiThread(new SuccessCallbackTask(this, result));
            }
        } catch (IOException e) {
            AppLog.error(e.toString());
            ((Activity) context).runOnUiThread(new ErrorCallbackTask(this, e));
        } finally {
            // 关闭流
            FileStorage.closeStreams();

        }
    }

    public CacheLoadTask(String cacheKey, Context context, LoadCallback callback) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }
}
