package com.velvadex.velvadex.widget;

/**
 * 执行动作时的监听接口
 */
public interface ActionListener {

    /**
     * 执行某项动作时执行此方法
     */
    void onAction();
}
