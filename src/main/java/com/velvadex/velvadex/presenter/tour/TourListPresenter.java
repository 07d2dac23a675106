/*
 * Loads one page of tours or hotel tours for a destination city and hands the result to
 * TourDataView through TourListSubscriber on the main thread. Each load cancels the previous
 * pending one, so only the latest page request can reach the view. detachView cancels that request
 * and then drops the view.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.tour.ATTourListRequest;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.view.tour.TourDataView;

public class TourListPresenter {

  private rx.Subscription subscription;
  TourDataView view;

  public void setView(TourDataView tourDataView) {
    this.view = tourDataView;
  }

  public void detachView() {
    // The request is cancelled first because TourListSubscriber dereferences presenter.view, which
    // is cleared next.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    this.view = null;
  }

  public void loadTourList(ATTourListRequest tourListRequest, String destCityCode, int pageIndex,
      int tourType) {
    // When offline, the view gets onNoData and no request is made.
    if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
      view.onNoData();
    } else {
      ATAPIRequest tourListReqeust =
          buildTourListRequest(tourListRequest, destCityCode, pageIndex, tourType);
      if (tourListReqeust != null) {
        // Cancelling the earlier page request stops an older page from arriving after a newer one.
        if (subscription != null) subscription.unsubscribe();
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        subscription = application.getNetworkService().getTourList(tourListReqeust)
            .subscribeOn(application.getScheduler())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new TourListSubscriber(this));
      }
    }
  }

  /**
   * Changes the caller's request object in place, filling in the city, a fixed page size of 20 and
   * the page index. A tourType of TOUR selects the tour list code, and any other value selects the
   * hotel tour list code.
   */
  private ATAPIRequest buildTourListRequest(ATTourListRequest tourListRequest, String destCityCode,
      int pageIndex, int tourType) {
    tourListRequest.setDestCityCode(destCityCode);
    tourListRequest.setPageSize(20);
    tourListRequest.setPageIndex(pageIndex);
    ATAPIRequest request = new ATAPIRequest();
    request.setRequestObject(tourListRequest);
    request.setCode(tourType == ATTourHomeEnum.TOUR.getValue() ? ATAPICode.TOUR_LIST_CODE.toString()
        : ATAPICode.HOTEL_TOUR_LIST.toString());
    return request;
  }
}
