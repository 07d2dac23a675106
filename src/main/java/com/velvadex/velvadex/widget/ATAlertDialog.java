/*
 * Plain Dialog subclass that passes the context and theme resource straight to Dialog;
 * ATAlertDialogBuilder creates it and fills its content.
 */
package com.velvadex.velvadex.widget;

import android.app.Dialog;
import android.content.Context;

public class ATAlertDialog extends Dialog {
    public ATAlertDialog(Context context, int themeResId) {
        super(context,themeResId);
    }
}
