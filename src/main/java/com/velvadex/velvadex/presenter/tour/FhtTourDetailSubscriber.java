/*
 * Receives the result of the FHT tour detail request started by
 * TourDetailPresenter.loadFhtTourDetail and passes it to that presenter's view on the main thread.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.fht.ATFHTTourDetail;

class FhtTourDetailSubscriber extends rx.Subscriber<ATAPIResponse<ATFHTTourDetail>> {
  final TourDetailPresenter presenter;

  FhtTourDetailSubscriber(TourDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    presenter.view.hideLoading();
  }

  /**
   * Errors hide the loading indicator and reach the view, but they are not logged.
   */
  @Override public void onError(Throwable e) {
    presenter.view.hideLoading();
    presenter.view.onError(e);
  }

  /**
   * The response is passed on as received, with no success check, unlike TourDetailSubscriber.
   */
  @Override public void onNext(ATAPIResponse<ATFHTTourDetail> fhtTourDetail) {
    presenter.view.onFhtTourDetail(fhtTourDetail);
  }
}
