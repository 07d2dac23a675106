/*
 * Button handler for the call dialog: the first button only closes the dialog, and the second
 * dials the number shown in the given TextView.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

final class CallDialogCallback implements DialogButtonCallback {
    private final TextView phoneTextView;
    private final Context context;

    CallDialogCallback(TextView phoneTextView, Context context) {
        this.phoneTextView = phoneTextView;
        this.context = context;
    }

    @Override
    public void onFirstButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // The number is read when the button is pressed, not when the dialog is built. ACTION_CALL
        // dials at once and needs the CALL_PHONE permission; without it, startActivity throws a
        // SecurityException.
        intent.setData(Uri.parse("tel:" + phoneTextView.getText().toString()));
        context.startActivity(intent);
    }
}
