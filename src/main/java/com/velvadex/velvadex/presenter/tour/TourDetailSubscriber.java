/*
 * Receives the regular tour detail from TourDetailPresenter.loadTourDetail and hides loading when
 * the stream ends or fails. Successful responses go to the view, and server-reported failures
 * become an error message.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.util.AppLog;

class TourDetailSubscriber extends rx.Subscriber<ATAPIResponse<ATTourDetail>> {
  final TourDetailPresenter presenter;

  TourDetailSubscriber(TourDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    presenter.view.hideLoading();
  }

  @Override public void onError(Throwable e) {
    presenter.view.hideLoading();
    presenter.view.onError(e);
    // Uses the presenter's tag so that failures are logged under the detail presenter's name.
    AppLog.errorWithException(presenter.tag, e);
  }

  @Override public void onNext(ATAPIResponse<ATTourDetail> response) {
    // A delivered response can still report failure, and in that case its message is shown instead
    // of the data.
    if (response.isSuccess()) {
      presenter.view.onResponse(response);
    } else {
      presenter.view.onError(response.getMessage());
    }
  }
}
