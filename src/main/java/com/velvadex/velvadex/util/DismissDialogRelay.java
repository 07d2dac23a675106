/*
 * Closes the Dialog passed to the constructor when any view it is attached to is clicked.
 */
package com.velvadex.velvadex.util;

import android.app.Dialog;
import android.view.View;

/**
 * Simple listener to close a Dialog.
 */
final class DismissDialogRelay implements View.OnClickListener
{
    final Dialog dialog;

    DismissDialogRelay(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
