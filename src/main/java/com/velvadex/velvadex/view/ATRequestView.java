/*
 * Callbacks a screen implements for one request: its context, a start notice, loading toggles, and
 * either a failure with its Throwable or the whole ATAPIResponse wrapping T.
 */
package com.velvadex.velvadex.view;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;

/**
 * View side of a screen that sends one request and shows its response of type T.
 */
public interface ATRequestView<T> {

    Context getContext();

    void onRequestStart();

    void showLoading();

    void hideLoading();

    void onFailure(Throwable throwable);

    void onResponse(ATAPIResponse<T> response);
}
