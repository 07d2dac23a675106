/*
 * Builder for ATCommonLoadingDialog that holds the prompt title and the back-key and outside-touch
 * cancel flags. create passes the whole builder to a new ATCommonLoadingDialog, so the fields stay
 * package-visible. Both flags are false unless set.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;

public class LoadingDialogBuilder {
    String title;
    Context context;
    boolean cancelable;
    boolean canceledOnTouchOutside;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 设置提示文字
     */
    public LoadingDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置是否能用back键取消对话框
     */
    public LoadingDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 设置点击窗口以外区域是否关闭对话框
     */
    public LoadingDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ATCommonLoadingDialog create() {
        return new ATCommonLoadingDialog(context, this);
    }
}
