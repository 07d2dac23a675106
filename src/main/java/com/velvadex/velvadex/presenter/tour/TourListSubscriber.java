package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.util.AppLog;

/**
 * Forwards tour list results to the view without checking success. Errors hide the loader, reach
 * the view and are logged.
 */
class TourListSubscriber extends rx.r<ATAPIResponse<ATTourData>> {
  final TourListPresenter presenter;

  TourListSubscriber(TourListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void a() {
    presenter.view.hideLoading();
  }

  @Override public void a(Throwable e) {
    presenter.view.hideLoading();
    presenter.view.onError(e);
    AppLog.errorWithException("ATTourListPresenter", e);
  }

  @Override public void a(ATAPIResponse<ATTourData> response) {
    presenter.view.onResponse(response);
  }
}
