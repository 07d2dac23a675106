/*
 * onLoadStart and onLoadEnd bracket a request, onError takes its failure and onResponse the
 * traveller list to pick from. getTravellerValue lets the other side read the booking's counts and
 * flags back from the screen.
 */
package com.velvadex.velvadex.view.traveller;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.person_center.ATTravellerValue;

import java.util.List;

/**
 * The screen that picks travellers for one booking (ATTravellerSelectActivity).
 */
public interface TravellerSelectView {

    Context getContext();

    void onLoadStart();

    void onLoadEnd();

    void onError(Throwable e);

    void onResponse(ATAPIResponse<List<ATCommonTraveller>> response);

    /** The counts and flags the caller passed in. */
    ATTravellerValue getTravellerValue();
}
