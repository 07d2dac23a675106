/*
 * Bridges the positive button's View click to the DialogInterface listener in
 * ATAlertDialogBuilder, passing the dialog and BUTTON_POSITIVE. The listener is read from the
 * builder at click time, and the dialog is not dismissed here.
 */
package com.velvadex.velvadex.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final ATAlertDialogBuilder builder;
    final ATAlertDialog dialog;

    PositiveClickListener(ATAlertDialogBuilder dialogBuilder, ATAlertDialog alertDialog) {
        this.builder = dialogBuilder;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
