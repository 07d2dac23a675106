/*
 * Callback whose results are a list of ATVersionCheckResponse entries, adding no methods of its
 * own.
 */
package com.velvadex.velvadex.view.version;

import com.velvadex.velvadex.model.ATVersionCheckResponse;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface VersionCheckView extends ApiCallback<List<ATVersionCheckResponse>> {
}
