/*
 * Flight list callback whose implementer receives the list response and also exposes the current
 * order, filter modes keyed by String, and the filter View.
 */
package com.velvadex.velvadex.callback.flight;

import android.view.View;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.model.ATFlightListResponse;
import com.velvadex.velvadex.model.ATFlightOrder;

import java.util.Map;

/**
 * call back response for the flight list
 */
public interface FlightListCallback extends ApiCallback<ATFlightListResponse> {

    ATFlightOrder getOrder();

    Map<String, ATFilterMode> getFilterModes();

    View getFilterView();
}
