/*
 * Contract for receiving a typed API response or an error, with hooks to supply a Context and
 * toggle loading UI.
 */
package com.velvadex.velvadex.callback;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;

/**
 * ApiCallback
 */
public interface ApiCallback<T> {

    void onResponse(ATAPIResponse<T> response);

    void onError(Throwable e);

    Context getContext();

    /**
     * show loading UI
     */
    void showLoading();

    /**
     * hide loading UI
     */
    void hideLoading();
}
