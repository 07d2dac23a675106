/*
 * Click handler for the second of two session options on a tour row: it disables the second option
 * and shows its check, re-enables the first and hides its check, then records the session value on
 * the row's tour model.
 */
package com.velvadex.velvadex.presenter.tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.model.tour.ATTourModel;

class SecondOfTwoSessionListener implements View.OnClickListener {
    final TextView firstSession;
    final TextView secondSession;
    final ImageView firstCheck;
    final ImageView secondCheck;
    final ATTourModel tourModel;
    final int sessionIndex;
    final TourBookingPresenter presenter;

    SecondOfTwoSessionListener(TourBookingPresenter presenter, TextView firstSession, TextView secondSession, ImageView firstCheck, ImageView secondCheck, ATTourModel tourModel,
            int sessionIndex) {
        this.presenter = presenter;
        this.firstSession = firstSession;
        this.secondSession = secondSession;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.tourModel = tourModel;
        this.sessionIndex = sessionIndex;
    }

    @Override
    public void onClick(View v) {
        // Re-enabling the first option lets the user switch back, since disabled views take no
        // clicks.
        firstSession.setEnabled(true);
        secondSession.setEnabled(false);
        firstCheck.setVisibility(View.GONE);
        secondCheck.setVisibility(View.VISIBLE);
        tourModel.setSelectTourSession(sessionIndex);
    }
}
