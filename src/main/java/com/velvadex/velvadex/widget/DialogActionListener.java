/*
 * Listener interface with separate hooks for a dialog's confirm and cancel buttons.
 */
package com.velvadex.velvadex.widget;

public interface DialogActionListener {
    /**
     * 点击确认按钮时调用
     */
    void onConfirm();

    /**
     * 点击取消按钮时调用
     */
    void onCancel();
}
