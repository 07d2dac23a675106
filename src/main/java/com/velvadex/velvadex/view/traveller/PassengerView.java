/*
 * A loading indicator pair, an error hook and two hooks for traveller-list responses: onResponse
 * for a general list result and onTravellersLoaded for the stored traveller.
 */
package com.velvadex.velvadex.view.traveller;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCommonTraveller;

import java.util.List;

/**
 * The flight passenger form (ATFlightPassagerActivity).
 */
public interface PassengerView {

    Context getContext();

    void showLoading();

    void hideLoading();

    void onResponse(ATAPIResponse<List<ATCommonTraveller>> response);

    void onError(Throwable e);

    /** The saved traveller, as the first element of the list. */
    void onTravellersLoaded(ATAPIResponse<List<ATCommonTraveller>> response);
}
