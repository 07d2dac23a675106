/*
 * Click handler for the first of two session options on a tour row: it disables the first option
 * and shows its check, re-enables the second and hides its check, then stores the session value on
 * the row's tour model.
 */
package com.velvadex.velvadex.presenter.tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.model.tour.ATTourModel;

class FirstOfTwoSessionListener implements View.OnClickListener {
    final TextView firstSession;
    final TextView secondSession;
    final ImageView firstCheck;
    final ImageView secondCheck;
    final ATTourModel tourModel;
    /**
     * A value from the tour's session list that also indexes the session-name array, not the
     * option's position.
     */
    final int sessionIndex;
    final TourBookingPresenter presenter;

    FirstOfTwoSessionListener(TourBookingPresenter presenter, TextView firstSession, TextView secondSession, ImageView firstCheck, ImageView secondCheck, ATTourModel tourModel,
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
        firstSession.setEnabled(false);
        secondSession.setEnabled(true);
        firstCheck.setVisibility(View.VISIBLE);
        secondCheck.setVisibility(View.GONE);
        tourModel.setSelectTourSession(sessionIndex);
    }
}
