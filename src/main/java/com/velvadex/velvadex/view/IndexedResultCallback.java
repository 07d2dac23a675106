/*
 * Delivers an untyped ATAPIResponse together with an int index supplied by the caller.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.ApiCallback;

public interface IndexedResultCallback extends ApiCallback<Object> {
	void showIndexedResult(ATAPIResponse<Object> apiResponse, int index);
}
