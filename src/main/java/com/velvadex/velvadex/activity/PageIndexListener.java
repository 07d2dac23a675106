package com.velvadex.velvadex.activity;

/**
 * 监听界面index
 */

public interface PageIndexListener {

    /**
     * A permission asked for with this request code was granted.
     */
    void onPermissionGranted(int index);
}
