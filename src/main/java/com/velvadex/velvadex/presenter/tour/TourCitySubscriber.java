/*
 * Handles the hot-city result from TourHomePresenter.loadHotTourCities. Unlike HotTourSubscriber,
 * it routes each response through the presenter, which checks success and emptiness before the
 * view sees it.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.util.AppLog;

class TourCitySubscriber extends rx.Subscriber<ATAPIResponse<ATTourDestCity>> {
  final TourHomePresenter presenter;

  TourCitySubscriber(TourHomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    presenter.view.hideLoading();
  }

  @Override public void onError(Throwable e) {
    presenter.view.hideLoading();
    presenter.view.onError(e);
    AppLog.errorWithException("ATTourHomePresenter", e);
  }

  @Override public void onNext(ATAPIResponse<ATTourDestCity> response) {
    // handleCityResponse shows either the cities or an error message.
    presenter.handleCityResponse(response);
  }
}
