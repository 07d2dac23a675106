/*
 * Entry points for caching a string under a key: each call wraps its arguments in a save or load
 * task and hands it to the shared TaskExecutor pool, returning at once without waiting for the
 * file work.
 */
package com.velvadex.velvadex.dialog.cache;

import android.content.Context;

/**
 * Cache facade
 */
public class CacheFacade {
    public static void saveAsync(String cacheKey, String cacheData, Context context, SaveCallback callback) {
        TaskExecutor.execute(new SaveCacheTask(cacheKey, cacheData, context, callback));
    }

    public static void loadAsync(String cacheKey, Context context, LoadCallback callback) {
        TaskExecutor.execute(new CacheLoadTask(cacheKey, context, callback));
    }

}
