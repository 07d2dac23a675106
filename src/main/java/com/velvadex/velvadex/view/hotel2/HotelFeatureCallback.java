/*
 * ApiCallback typed to a list of ATHotelDetailFeature, with no methods of its own.
 */
package com.velvadex.velvadex.view.hotel2;

import com.velvadex.velvadex.model.ATHotelDetailFeature;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface HotelFeatureCallback extends ApiCallback<List<ATHotelDetailFeature>> {

}
