/*
 * Passes the tour list page from TourListPresenter to its view, and hides the loading indicator
 * when the request completes or fails.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.util.AppLog;

class TourListSubscriber extends rx.Subscriber<ATAPIResponse<ATTourData>> {
  final TourListPresenter presenter;

  TourListSubscriber(TourListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    presenter.view.hideLoading();
  }

  @Override public void onError(Throwable e) {
    presenter.view.hideLoading();
    presenter.view.onError(e);
    // Failures reach the view and are logged under the list presenter's tag.
    AppLog.errorWithException("ATTourListPresenter", e);
  }

  @Override public void onNext(ATAPIResponse<ATTourData> response) {
    // There is no success check here, so the view receives the raw response.
    presenter.view.onResponse(response);
  }
}
