package com.velvadex.velvadex.activity;

/**
 * 监听界面index
 */

public interface PageIndexListener {

    /**
     * 选中的index
     */
    void onIndexSelected(int index);
}
