/*
 * Dialog button listener that passes the dialog and which value to the callback's
 * onFirstButtonClick, whichever button it is attached to.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

/**
 * Forwards a dialog button click to the first-button callback.
 */
final class PrimaryButtonListener implements DialogInterface.OnClickListener
{
    final DialogButtonCallback callback;

    PrimaryButtonListener(DialogButtonCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        callback.onFirstButtonClick(dialog, which);
    }
}
