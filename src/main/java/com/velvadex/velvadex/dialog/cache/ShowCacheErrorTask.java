/*
 * Runs on the UI thread when the cache entry is too old and gives the callback the cache_error
 * string resource as its message; it skips silently when there is no callback.
 */
package com.velvadex.velvadex.dialog.cache;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ResourceHelper;

class ShowCacheErrorTask implements Runnable {
    final CacheLoadTask loader;

    ShowCacheErrorTask(CacheLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.callback != null) {
            loader.callback.onError(ResourceHelper.getString2(R.string.cache_error));
        }
    }
}
