/*
 * Click handler for the camera option of the avatar popup, working through the activity's
 * openCamera and avatarPopup.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

/**
 * The camera choice of the avatar popup: starts the camera, then closes the popup.
 */
class CameraOptionListener implements View.OnClickListener {
    final ATPersonnalDataActivity activity;

    CameraOptionListener(ATPersonnalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCamera();
        // The popup closes after the camera is started, on the same tap.
        activity.avatarPopup.dismissDialog();
    }
}
