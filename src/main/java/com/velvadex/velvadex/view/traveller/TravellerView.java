/*
 * onRequestStart and onRequestEnd bracket each request and onRequestError takes the failure. A
 * plain success comes through onRequestSuccess with an untyped ATAPIResponse, a traveller list
 * through onTravellersLoaded.
 */
package com.velvadex.velvadex.view.traveller;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCommonTraveller;

import java.util.List;

/**
 * A screen that saves travellers through TravellerPresenter (the hotel guest editor).
 */
public interface TravellerView {

    Context getContext();

    void onRequestStart();

    void onRequestEnd();

    void onRequestError(Throwable error);

    void onRequestSuccess(ATAPIResponse response);

    void onTravellersLoaded(ATAPIResponse<List<ATCommonTraveller>> response);
}
