/*
 * Told that a save finished, or given the exception text when it failed; both calls come from the
 * worker thread.
 */
package com.velvadex.velvadex.dialog.cache;

/**
 * Save callback
 */
public interface SaveCallback {
    void onSuccess();

    void onFailure(String error);
}
