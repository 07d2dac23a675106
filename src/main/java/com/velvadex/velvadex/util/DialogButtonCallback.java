/*
 * One callback method per dialog button, each given the dialog and its which value.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

public interface DialogButtonCallback
{
    void onFirstButtonClick(DialogInterface dialog, int which);

    void onSecondButtonClick(DialogInterface dialog, int which);
}
