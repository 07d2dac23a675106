/*
 * ApiCallback with an Object result, plus showResult for the full wrapped ATAPIResponse.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;

public interface ResultCallback extends ApiCallback<Object> {
	void showResult(ATAPIResponse<Object> apiResponse);
}
