/*
 * Runs on the UI thread after a failed file read and passes the exception's toString() text to the
 * loader's callback; it does nothing when the loader has no callback.
 */
package com.velvadex.velvadex.dialog.cache;

import java.io.IOException;

class ErrorCallbackTask implements Runnable {
    final CacheLoadTask loader;
    final IOException error;

    ErrorCallbackTask(CacheLoadTask loader, IOException error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public void run() {
        if (loader.callback != null) {
            loader.callback.onError(error.toString());
        }
    }
}
