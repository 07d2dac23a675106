/*
 * Handles the date chosen in the card expiry picker that PayPresenter opens. The date goes to the
 * view only if it lies after the current moment; otherwise the expiry error toast is shown.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.content.Context;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.DateCallback;
import com.velvadex.velvadex.util.ToastUtil;

import java.util.Date;

class PayDateListener implements DateCallback {
    final PayPresenter presenter;

    PayDateListener(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDateSelected(Date selectedDate) {
        Date date = new Date();
        // Strict millisecond comparison: a date equal to now is rejected too.
        if (selectedDate.getTime() > date.getTime()) {
            this.presenter.view.onDateSelected(selectedDate);
        } else {
            ToastUtil.showShortToast((Context) this.presenter.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.cardexpirydate_error));
        }
    }
}
