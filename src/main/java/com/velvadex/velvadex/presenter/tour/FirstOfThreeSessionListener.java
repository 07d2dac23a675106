/*
 * Click handler for the first of three session options on a tour row. A click marks the first
 * option as the choice by disabling it and showing its check. It re-enables the other two options
 * and hides their checks, then stores the session value on the tour model the row was bound to, so
 * the model holds whichever option was clicked last.
 */
package com.velvadex.velvadex.presenter.tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.model.tour.ATTourModel;

class FirstOfThreeSessionListener implements View.OnClickListener {
    final TextView firstSession;
    final TextView secondSession;
    final TextView thirdSession;
    final ImageView firstCheck;
    final ImageView secondCheck;
    final ImageView thirdCheck;
    final ATTourModel tourModel;
    /**
     * A value taken from the tour's session list that also indexes the session-name array, not the
     * option's position in the row.
     */
    final int sessionIndex;
    final TourBookingPresenter presenter;

    FirstOfThreeSessionListener(TourBookingPresenter presenter, TextView firstSession, TextView secondSession, ImageView firstCheck, ImageView secondCheck, TextView thirdSession,
        ImageView thirdCheck, ATTourModel tourModel, int firstSessionIndex) {
        this.presenter = presenter;
        this.firstSession = firstSession;
        this.secondSession = secondSession;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.thirdSession = thirdSession;
        this.thirdCheck = thirdCheck;
        this.tourModel = tourModel;
        this.sessionIndex = firstSessionIndex;
    }

    @Override
    public void onClick(View v) {
        // A disabled view takes no clicks, so the chosen option cannot fire again until another
        // option is picked.
        firstSession.setEnabled(false);
        secondSession.setEnabled(true);
        firstCheck.setVisibility(View.VISIBLE);
        secondCheck.setVisibility(View.GONE);
        thirdSession.setEnabled(true);
        thirdCheck.setVisibility(View.GONE);
        tourModel.setSelectTourSession(sessionIndex);
    }
}
