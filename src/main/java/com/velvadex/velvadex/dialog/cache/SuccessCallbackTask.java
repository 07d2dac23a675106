/*
 * Runs on the UI thread to hand the read text to the loader's callback; it has no null check
 * because CacheLoadTask posts it only when a callback is set.
 */
package com.velvadex.velvadex.dialog.cache;

class SuccessCallbackTask implements Runnable {
    final CacheLoadTask loader;
    final String result;

    SuccessCallbackTask(CacheLoadTask loader, String result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public void run() {
        this.loader.callback.onSuccess(result);
    }
}
