/*
 * Closes the dialog it was built with when the view it is attached to is tapped; showRoomPopup
 * attaches it to the popup's close icon.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RoomListAdapter owner;
    final android.support.v7.app.AlertDialog dialog;

    DismissClickListener(RoomListAdapter owner, android.support.v7.app.AlertDialog dialog) {
        this.owner= owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
