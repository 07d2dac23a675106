/*
 * Sends a tap on the title bar's right button to the activity's initContent.
 */
package com.velvadex.velvadex.activity;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener {

    final ATTitleActivity activity;

    TitleRightClickListener(ATTitleActivity activity) {this.activity = activity;}

    @Override public void onClick(View v) {
        activity.initContent();
    }
}
