/*
 * Writes the text it receives into the order screen's contact phone field.
 */
package com.velvadex.velvadex.activity.flight;

import com.velvadex.velvadex.util.TextCallback;

class ContactPhoneCallback implements TextCallback {
    final ATFillInOrderActivity activity;

    ContactPhoneCallback(final ATFillInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextReady(final String description) {
        this.activity.contactPhoneTextView.setText(description);
    }
}
