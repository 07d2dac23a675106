/*
 * Not generic: the response is always an ATAPIResponse of ATTourData, and the context comes from
 * getHostContext rather than getContext.
 */
package com.velvadex.velvadex.view;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourData;

/**
 * View side of a hot-destination list (tours or hotel plus attraction).
 */
public interface DestinationView {

    Context getHostContext();

    void showLoading();

    void hideLoading();

    void onError(Throwable e);

    void onTourDataLoaded(ATAPIResponse<ATTourData> response);
}
