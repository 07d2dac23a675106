/*
 * Works in two steps. pickContact starts the system picker on phone entries with
 * startActivityForResult. The activity then passes the returned Intent to handleResult, which
 * queries the picked row's number column and hands the cleaned number to a TextCallback.
 * startContactPicker and parseContact are other names for these two steps.
 */
package com.velvadex.velvadex.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Opens the system contact picker on phone numbers and reads the number of the picked entry.
 */
public class ContactPicker {

    public static void pickContact(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startContactPicker(Activity activity, int requestCode) {
        pickContact(activity, requestCode);
    }

    /**
     * Hands the picked number, without spaces and dashes, to the callback. A cancelled pick
     * (no data) or an entry without a number calls nothing.
     */
    public static void handleResult(Activity activity, Intent data, TextCallback callback) {
        if (data == null || data.getData() == null) {
            return;
        }
        // Only the number column is requested, so getString(0) below reads it.
        Cursor cursor = activity.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String number = cursor.getString(0);
                if (number != null) {
                    // Spaces and dashes are removed: "123 456-7890" becomes "1234567890". Other
                    // characters, such as a leading plus, are kept.
                    callback.onTextReady(number.replaceAll("[\\s-]", ""));
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even when the callback throws.
            cursor.close();
        }
    }

    public static void parseContact(Activity activity, Intent data, TextCallback callback) {
        handleResult(activity, data, callback);
    }
}
