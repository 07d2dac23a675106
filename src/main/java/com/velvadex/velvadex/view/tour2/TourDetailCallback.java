/*
 * ApiCallback specialised to a single ATTourDetail result, with no extra methods.
 */
package com.velvadex.velvadex.view.tour2;

import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.callback.ApiCallback;

public interface TourDetailCallback extends ApiCallback<ATTourDetail> {

}
