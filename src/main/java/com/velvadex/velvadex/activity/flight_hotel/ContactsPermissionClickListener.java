/*
 * Opens the contact picker with request code 600 once contact access is available. The path
 * depends on the Android version.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.velvadex.velvadex.util.ContactPicker;
import com.velvadex.velvadex.util.PermissionHelper;

class ContactsPermissionClickListener implements View.OnClickListener {

    private final ATFlightHotelOrderActivity activity;

    ContactsPermissionClickListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // On Android M and later, READ_CONTACTS is a runtime permission. checkOrRequestPermission
        // is called with code 6, and the picker starts only if it returns true. Earlier versions
        // ask PermissionHelper about code 4 and show a string-resource tip when it says no.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.activity.checkOrRequestPermission(Manifest.permission.READ_CONTACTS, 6)) {
                ContactPicker.startContactPicker(this.activity, 600);
            }
        } else {
            if (PermissionHelper.getInstance().hasPermission(4)) {
                ContactPicker.startContactPicker(this.activity, 600);
            } else {
                PermissionHelper.getInstance().showPermissionTip(this.activity.getString(2131165571), this.activity);
            }
        }
    }
}
