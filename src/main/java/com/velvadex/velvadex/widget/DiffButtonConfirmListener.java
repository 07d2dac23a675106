/*
 * Click listener that calls onConfirm on the ATDiffButtonDialog's callback when one is set. It
 * leaves the dialog open, so closing is up to the callback or another button.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

class DiffButtonConfirmListener implements View.OnClickListener {
    final ATDiffButtonDialog dialog;

    DiffButtonConfirmListener(ATDiffButtonDialog diffButtonDialog) {
        this.dialog = diffButtonDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}
