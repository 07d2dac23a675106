/*
 * Switches the tour home screen to its overseas tab on click.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

class TourClickListener implements View.OnClickListener {
	final ATTourActivity activity;


	TourClickListener(ATTourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showOverseaTab();
	}
}
