/*
 * Keeps a context provider and uses its context to build an explicit Intent for
 * ATCommonPayResultActivity; setView must be called before createResultIntent.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.content.Intent;

import com.velvadex.velvadex.activity.pay.ATCommonPayResultActivity;
import com.velvadex.velvadex.callback.flighthotel.ContextProvider;

public class PayResultPresenter {

    private ContextProvider view;

    public void setView(ContextProvider view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public Intent createResultIntent() {
        Intent intent = new Intent(this.view.getContext(), ATCommonPayResultActivity.class);

        // Returned with no extras set.
        return intent;
    }
}
