/*
 * Click listener that only dismisses its ATDiffButtonDialog, without calling any callback.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

class DiffButtonDismissListener implements View.OnClickListener {
    final ATDiffButtonDialog dialog;

    DiffButtonDismissListener(ATDiffButtonDialog diffButtonDialog) {
        this.dialog = diffButtonDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
