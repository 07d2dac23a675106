/*
 * Dialog button listener that passes the dialog and which value to the callback's
 * onSecondButtonClick, whichever button it is attached to.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

/**
 * Forwards a dialog button click to the second-button callback.
 */
final class SecondButtonListener implements DialogInterface.OnClickListener
{
    final DialogButtonCallback callback;

    SecondButtonListener(DialogButtonCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        callback.onSecondButtonClick(dialog, which);
    }
}
