/*
 * Closes the titled activity on a tap unless a title callback is set and consumes the tap by
 * returning true from handleBack.
 */
package com.velvadex.velvadex.activity;

import android.view.View;

class TitleCloseClickListener implements View.OnClickListener {

    final ATTitleActivity activity;

    TitleCloseClickListener(ATTitleActivity activity) {this.activity = activity;}

    @Override public void onClick(View v) {
        if (activity.titleCallback == null || !activity.titleCallback.handleBack()) {
            activity.finish();
        }
    }
}
