/*
 * Forwards every dismissal of a DialogHelper's dialog to that helper's onDismissed hook;
 * DialogHelper.showDialog attaches one to each dialog it builds.
 */
package com.velvadex.velvadex.widget;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DialogHelper helper;

    DialogDismissListener(DialogHelper dialogHelper) {
        this.helper = dialogHelper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.onDismissed();
    }
}
