/*
 * Callback interface with a single onComplete method that takes no arguments.
 */
package com.velvadex.velvadex.widget;

public interface CompleteCallback {
    void onComplete();
}
