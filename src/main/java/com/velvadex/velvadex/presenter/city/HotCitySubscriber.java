/*
 * Delivers hotel hot-city results from CityPresenter.loadHotelHotCities. A successful response
 * goes to the view whole, without a check on whether its list is empty, and a failed one shows its
 * message.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.AppLog;

import java.util.List;

import rx.Subscriber;

class HotCitySubscriber extends Subscriber<ATAPIResponse<List<ATCity>>> {

    final CityPresenter presenter;

    HotCitySubscriber(CityPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Hides loading here too, because an errored stream never reaches onCompleted.
        presenter.view.hideLoading();
        presenter.view.onError(e);
        AppLog.errorWithException("ATCityPresenter", e);
    }

    @Override
    public void onNext(ATAPIResponse<List<ATCity>> listATAPIResponse) {
        if (listATAPIResponse.isSuccess()) {
            presenter.view.onResponse(listATAPIResponse);
        } else {
            presenter.view.showMessage(listATAPIResponse.getMessage());
        }
    }
}
