/*
 * Handles the title bar's back click by passing the activity's errorPage field to its onErrorPage
 * method.
 */
package com.velvadex.velvadex.activity;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {

    final ATTitleActivity activity;

    TitleBackClickListener(ATTitleActivity activity) {this.activity = activity;}

    @Override public void onClick(View v) {
        activity.onErrorPage(activity.errorPage);
    }
}
