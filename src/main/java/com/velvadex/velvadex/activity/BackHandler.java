package com.velvadex.velvadex.activity;

/**
 * 处理onBackPressed
 */

public interface BackHandler {

    /**
     * 返回false 不消费返回事件
     * 返回true  消费返回事件
     */
    boolean handleBack();
}
