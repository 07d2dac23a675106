/*
 * Adapts a dialog button to DialogButtonCallback by forwarding its clicks to onFirstButtonClick;
 * showConfirmDialog attaches it to the positive button.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final DialogButtonCallback callback;

    CancelClickListener(DialogButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onFirstButtonClick(dialog, which);
    }
}
