/*
 * Click listener that, like DiffButtonConfirmListener, calls the dialog's callback onConfirm when
 * one is set and does not dismiss the dialog.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

class DiffButtonSecondaryListener implements View.OnClickListener {
    final ATDiffButtonDialog dialog;

    DiffButtonSecondaryListener(ATDiffButtonDialog diffButtonDialog) {
        this.dialog = diffButtonDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}
