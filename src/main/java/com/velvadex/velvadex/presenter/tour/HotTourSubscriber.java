/*
 * Delivers the hot tour list from TourHomePresenter.loadHotTours to the presenter's view, and
 * clears the loading indicator on completion or on error.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATHotTour;
import com.velvadex.velvadex.util.AppLog;

class HotTourSubscriber extends rx.Subscriber<ATAPIResponse<ATHotTour>> {
  final TourHomePresenter presenter;

  HotTourSubscriber(TourHomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    presenter.view.hideLoading();
  }

  @Override public void onError(Throwable e) {
    presenter.view.hideLoading();
    presenter.view.onError(e);
    // Failures are shown to the view and also logged under the home presenter's tag.
    AppLog.errorWithException("ATTourHomePresenter", e);
  }

  @Override public void onNext(ATAPIResponse<ATHotTour> response) {
    // The view gets the raw response and handles success or failure itself.
    presenter.view.onResponse(response);
  }
}
