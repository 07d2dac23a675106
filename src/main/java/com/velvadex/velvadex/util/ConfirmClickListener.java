/*
 * Forwards its button's clicks to onSecondButtonClick. showConfirmDialog attaches it to the
 * negative button, so that button, not the positive one, gets the second-button call.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final DialogButtonCallback callback;

    ConfirmClickListener(DialogButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onSecondButtonClick(dialog, which);
    }
}
