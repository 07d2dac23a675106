/*
 * Receives a load's outcome on the UI thread: either the cached text or an error message string.
 */
package com.velvadex.velvadex.dialog.cache;

/**
 * Load callback
 */
public interface LoadCallback {
    void onSuccess(String cacheData);

    void onError(String cacheError);
}
