/*
 * Button handler that first closes the dialog held by DialogUtils, which also clears its shared
 * reference, and then calls ATApplication.exitApp; showNoticeDialog uses it.
 */
package com.velvadex.velvadex.util;

import android.content.DialogInterface;

import com.velvadex.velvadex.ATApplication;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtils.dismissDialog();
        ATApplication.exitApp();
    }

}
