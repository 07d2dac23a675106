/*
 * Callbacks for one request cycle: a loading indicator pair, an empty-state hook, a failure hook
 * that takes the thrown error, and two result hooks, one for a single envelope and one for a list.
 */
package com.velvadex.velvadex.view.redenvelope;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.redenvelope.ATAllRedEnvelopeResponse;

import java.util.List;

/**
 * View side of the red envelope list: the member's envelopes page by page.
 */
public interface RedListView {

    Context getContext();

    void showLoading();

    void hideLoading();

    void onEmpty();

    void onFailure(Throwable t);

    void onSingleResponse(ATAPIResponse<ATAllRedEnvelopeResponse> response);

    void onListResponse(ATAPIResponse<List<ATAllRedEnvelopeResponse>> response);
}
