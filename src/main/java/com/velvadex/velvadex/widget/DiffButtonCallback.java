/*
 * Single-method callback that the diff-button dialog's confirm and secondary click listeners call.
 */
package com.velvadex.velvadex.widget;

public interface DiffButtonCallback {
    /**
     * 选中确定按钮
     */
    void onConfirm();
}
