/*
 * Checks a date chosen in the card expiry picker. A date later than the current moment is shown by
 * the view; one equal to or before now is rejected with a short toast instead.
 */
package com.velvadex.velvadex.presenter.hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.DateCallback;
import com.velvadex.velvadex.util.ToastUtil;

import java.util.Date;

class DatePickedListener implements DateCallback {

    final HotelPayPresenter presenter;

    DatePickedListener(HotelPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDateSelected(Date date) {
        if (date.getTime() > new Date().getTime()) {
            presenter.view.showDate(date);
        } else {
            ToastUtil.showShortToast(this.presenter.view.getContext(), ATApplication.getAppContext()
                .getString(R.string.card_date_not_before_present));
        }
    }
}
