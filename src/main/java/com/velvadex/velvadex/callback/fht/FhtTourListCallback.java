package com.velvadex.velvadex.callback.fht;

import com.velvadex.velvadex.callback.ApiCallback;
import com.velvadex.velvadex.model.fht.ATFHTTourListResponse;

/**
 * callback for the fht tour list response
 *
 */
public interface FhtTourListCallback extends ApiCallback<ATFHTTourListResponse> {

}
