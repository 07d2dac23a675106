/*
 * Receives ATCommonTraveller lists through ApiCallback, and a separate untyped ATAPIResponse
 * through showResult.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface CommonTravellerCallback extends ApiCallback<List<ATCommonTraveller>> {
	void showResult(ATAPIResponse<Object> apiResponse);
}
