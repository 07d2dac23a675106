/*
 * Sends its button's clicks to onSecondButtonClick; showMessageDialog puts it on the OK (positive)
 * button, so OK maps to the second-button handler.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    private final DialogButtonCallback callback;

    OkClickListener(DialogButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onSecondButtonClick(dialog, which);
    }
}
