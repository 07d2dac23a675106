/*
 * Click handler for the third of three session options on a tour row. A click disables the third
 * option and shows its check, re-enables the first two with their checks hidden, and records the
 * session value on the tour model the row was bound to. Any earlier choice on that model is
 * overwritten.
 */
package com.velvadex.velvadex.presenter.tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.model.tour.ATTourModel;

class ThirdOfThreeSessionListener implements View.OnClickListener {
    final TextView firstSession;
    final TextView secondSession;
    final TextView thirdSession;
    final ImageView firstCheck;
    final ImageView secondCheck;
    final ImageView thirdCheck;
    final ATTourModel tourModel;
    final int sessionIndex;
    final TourBookingPresenter presenter;

    /**
     * Takes the three text views before the three check views, an argument order unlike the
     * first-of-three and second-of-three listeners.
     */
    ThirdOfThreeSessionListener(TourBookingPresenter presenter, TextView firstSession, TextView secondSession, TextView thirdSession, ImageView firstCheck, ImageView secondCheck, ImageView thirdCheck,
        ATTourModel tourModel, int sessionIndex) {
        this.presenter = presenter;
        this.firstSession = firstSession;
        this.secondSession = secondSession;
        this.thirdSession = thirdSession;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.thirdCheck = thirdCheck;
        this.tourModel = tourModel;
        this.sessionIndex = sessionIndex;
    }

    @Override
    public void onClick(View v) {
        firstSession.setEnabled(true);
        secondSession.setEnabled(true);
        thirdSession.setEnabled(false);
        firstCheck.setVisibility(View.GONE);
        secondCheck.setVisibility(View.GONE);
        thirdCheck.setVisibility(View.VISIBLE);
        tourModel.setSelectTourSession(sessionIndex);
    }
}
