/*
 * Callback typed to ATTourPickupList results, adding no methods of its own.
 */
package com.velvadex.velvadex.view.tour;

import com.velvadex.velvadex.model.tour.ATTourPickupList;
import com.velvadex.velvadex.callback.ApiCallback;

public interface TourPickupView extends ApiCallback<ATTourPickupList> {
}
