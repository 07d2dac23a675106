/*
 * Builder for ATDiffButtonDialog. The constructor takes the callback, context and message, the
 * chained setters add items, confirm text and the cancel flags, and create hands the whole builder
 * to a new ATDiffButtonDialog, which is why the fields are package-visible. The booleans default
 * to false, and items and confirmText stay null unless their setters are called.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;

public class DiffButtonDialogBuilder {
    String message;
    String[] items;
    String confirmText;
    boolean showCancel;
    boolean cancelable;
    String title;
    Context context;
    DiffButtonCallback callback;

    public DiffButtonDialogBuilder(DiffButtonCallback callback, Context context, String message) {
        this.callback = callback;
        this.context = context;
        this.message = message;
    }
    public DiffButtonDialogBuilder setItems(String[] items) {
        this.items = items;
        return this;
    }

    public DiffButtonDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DiffButtonDialogBuilder setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public DiffButtonDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ATDiffButtonDialog create() {
        return new ATDiffButtonDialog(context, this);
    }
}
