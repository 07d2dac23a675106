/*
 * Passes the dialog and which value from any button it is attached to on to the callback's
 * onFirstButtonClick.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

/**
 * Forwards a dialog button click to the first-button callback.
 */
final class PrimaryButtonRelay implements DialogInterface.OnClickListener
{
    final DialogButtonCallback callback;

    PrimaryButtonRelay(DialogButtonCallback callback)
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
