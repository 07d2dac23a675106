/*
 * Same shape as ATRequestView without the start notice: a context, loading toggles, and
 * onLoadFailed or onResponse with the wrapped T.
 */
package com.velvadex.velvadex.view;

import android.content.Context;

import com.velvadex.velvadex.api.ATAPIResponse;

/**
 * View side of a screen that loads one API response of type T.
 */
public interface ApiView<T> {

    Context getContext();

    void showLoading();

    void hideLoading();

    void onLoadFailed(Throwable throwable);

    void onResponse(ATAPIResponse<T> response);
}
