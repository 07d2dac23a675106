/*
 * View click listener that dismisses the Dialog given at construction, whichever view is clicked.
 */
package com.velvadex.velvadex.util;

import android.app.Dialog;
import android.view.View;

/**
 * Simple listener to close a Dialog.
 */
final class DismissDialogListener implements View.OnClickListener
{
    final Dialog dialog;

    DismissDialogListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
