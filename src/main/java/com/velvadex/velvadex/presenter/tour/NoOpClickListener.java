/*
 * Click listener that does nothing, attached to a tour's only session option so tapping it changes
 * no state.
 */
package com.velvadex.velvadex.presenter.tour;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final TourBookingPresenter presenter;

    NoOpClickListener(TourBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {

    }
}
