/*
 * Two-button dialog callback for the map screen: the first button only dismisses the dialog, and
 * the second opens the system location source settings.
 */
package com.velvadex.velvadex.activity.maps;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.velvadex.velvadex.util.DialogButtonCallback;

/**
 * Answer to the "no map app" notice: OK opens the location settings, cancel only closes it.
 */
class NavigationDialogListener implements DialogButtonCallback {
    final ATMapsWebViewActivity activity;

    NavigationDialogListener(ATMapsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here; opening the settings screen is this button's only
        // action.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
