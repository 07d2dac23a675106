/*
 * Builds cancelable loading dialogs through LoadingDialogBuilder and shows each one before handing
 * it back, so every entry point returns a dialog that is already on screen. One shared instance
 * serves all callers and holds no state. The caller owns each returned dialog and must dismiss it.
 */
package com.velvadex.velvadex.util;

import android.app.Dialog;
import android.content.Context;

import com.velvadex.velvadex.widget.LoadingDialogBuilder;

/**
 * Loading dialogs for screens that wait on a request. Every dialog is shown at once, and the
 * back key cancels it.
 */
public class DialogFactory {

    /**
     * Created when the class loads; the factory has no fields, so callers share nothing through
     * it.
     */
    private static final DialogFactory instance = new DialogFactory();

    private DialogFactory() {
    }

    public static DialogFactory getInstance() {
        return instance;
    }

    /**
     * Shows a new loading dialog with the layout's default text and returns it for dismissing.
     */
    public Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, null);
    }

    /**
     * Shows a new loading dialog with the given text; a null or empty text keeps the default.
     */
    public Dialog createLoadingDialog(Context context, String message) {
        // Cancelable, so a back press can close the dialog before the caller dismisses it.
        Dialog dialog = new LoadingDialogBuilder(context).setTitle(message).setCancelable(true).create();
        dialog.show();
        return dialog;
    }

    /**
     * Same as createLoadingDialog; both names show the dialog at once.
     */
    public Dialog showLoadingDialog(Context context) {
        return createLoadingDialog(context);
    }

    public Dialog showLoadingDialog(Context context, String message) {
        return createLoadingDialog(context, message);
    }
}
