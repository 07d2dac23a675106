/*
 * Button listener for a dialog: it dismisses the dialog first, then calls ATApplication.exitApp,
 * whichever button (which) was pressed.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

import com.velvadex.velvadex.ATApplication;

/**
 * Leaves the app when the signature error dialog's button is pressed.
 */
final class ExitAppListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ATApplication.exitApp();
    }
}
