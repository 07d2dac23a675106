/*
 * Loads a tour home screen in two modes chosen by an int type: tours when the type equals
 * ATTourHomeEnum.TOUR's value, and hotel tours for any other value. The hot tour list and the hot
 * destination cities are fetched independently, each with its own subscription. A new list load
 * therefore cancels only a pending list load, and a new city load cancels only a pending city
 * load. Results come back on the main thread to HotTourSubscriber and TourCitySubscriber, and city
 * results are filtered through handleCityResponse. openTourDetail opens the matching detail screen
 * for a picked item.
 */
package com.velvadex.velvadex.presenter.tour;

import android.content.Intent;
import android.os.Bundle;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.tour.ATTourCityRequest;
import com.velvadex.velvadex.api.request.tour.ATTourRequest;
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.view.tour.HotTourView;

import java.util.List;

public class TourHomePresenter {

  /**
   * Two separate subscriptions let the list and city requests run at the same time without
   * cancelling each other.
   */
  private rx.Subscription hotTourSubscription;
  private rx.Subscription hotCitySubscription;
  HotTourView view;

  public void setView(HotTourView hotTourView) {
    this.view = hotTourView;
  }

  public void detachView() {
    // Both requests are cancelled before the view is cleared, because both subscribers call
    // presenter.view.
    if (hotTourSubscription != null) {
      hotTourSubscription.unsubscribe();
    }
    if (hotCitySubscription != null) {
      hotCitySubscription.unsubscribe();
    }
    this.view = null;
  }

  public void loadHotTours(int type, int pageIndex) {
    // When offline, the view is told there is no data and nothing is requested.
    if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
      view.onNoData();
    } else {
      ATAPIRequest request;
      // Any type other than TOUR builds the hotel tour request, not just a hotel value.
      if (type == ATTourHomeEnum.TOUR.getValue()) {
        request = buildHotTourRequest(pageIndex);
      } else {
        request = buildHotelTourRequest(pageIndex);
      }
      if (request != null) {
        if (hotTourSubscription != null) hotTourSubscription.unsubscribe();
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        hotTourSubscription = application.getNetworkService().getHotTourList(request)
            .subscribeOn(application.getScheduler())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new HotTourSubscriber(this));
      }
    }
  }

  public void loadHotTourCities(int type) {
    if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
      view.onNoData();
    } else {
      ATAPIRequest request;
      if (type == ATTourHomeEnum.TOUR.getValue()) {
        request = buildHotCityRequest();
      } else {
        request = buildHotelCityRequest();
      }
      if (request != null) {
        if (hotCitySubscription != null) hotCitySubscription.unsubscribe();
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        hotCitySubscription = application.getNetworkService().getHotTourCity(request)
            .subscribeOn(application.getScheduler())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new TourCitySubscriber(this));
      }
    }
  }

  /**
   * 处理城市结果
   *
   * @param response 响应
   */
  void handleCityResponse(ATAPIResponse<ATTourDestCity> response) {
    // Cities reach the view only when the call succeeded and the list is non-empty. An empty list
    // is reported as an error using the response message.
    if (response.isSuccess() && !ListUtils.isEmpty(response.getData().getDestCities())) {
      view.onTourCities(response.getData().getDestCities());
    } else {
      view.onError(response.getMessage());
    }
  }

  private ATAPIRequest buildHotCityRequest() {
    ATTourCityRequest tourCityRequest = new ATTourCityRequest();
    // Both city requests ask for the "All" sub-product, and only the API code differs between tour
    // and hotel tour.
    tourCityRequest.setSubProduct("All");
    ATAPIRequest request = new ATAPIRequest();
    request.setRequestObject(tourCityRequest);
    request.setCode(ATAPICode.TOUR_HOT_CITY_CODE.toString());
    return request;
  }

  private ATAPIRequest buildHotTourRequest(int pageIndex) {
    ATTourRequest tourRequest = new ATTourRequest();
    tourRequest.setPageNo(pageIndex);
    tourRequest.setInternational(true);
    // Pages hold 10 items, and pageIndex is sent unchanged.
    tourRequest.setPageSize(10);
    ATAPIRequest request = new ATAPIRequest();
    request.setRequestObject(tourRequest);
    request.setCode(ATAPICode.HOT_TOUR_CODE.toString());
    return request;
  }

  private ATAPIRequest buildHotelCityRequest() {
    ATTourCityRequest tourCityRequest = new ATTourCityRequest();
    tourCityRequest.setSubProduct("All");
    ATAPIRequest request = new ATAPIRequest();
    request.setRequestObject(tourCityRequest);
    request.setCode(ATAPICode.HOTEL_TOUR_HOT_CITY_CODE.toString());
    return request;
  }

  /**
   * This builds the same request as buildHotTourRequest (international, 10 per page) and differs
   * only in the API code.
   */
  private ATAPIRequest buildHotelTourRequest(int pageIndex) {
    ATTourRequest tourRequest = new ATTourRequest();
    tourRequest.setPageNo(pageIndex);
    tourRequest.setInternational(true);
    tourRequest.setPageSize(10);
    ATAPIRequest request = new ATAPIRequest();
    request.setRequestObject(tourRequest);
    request.setCode(ATAPICode.HOT_HOTEL_TOUR_CODE.toString());
    return request;
  }

  public void openTourDetail(int type, List<ATPlayerRecommend> tours, int position) {
    // A null or empty list opens nothing. Otherwise position must be a valid index into tours.
    if (!ListUtils.isEmpty(tours)) {
      Intent intent = new Intent(view.getContext(),
          type == ATTourHomeEnum.TOUR.getValue() ? ATTourDetailActivity.class
              : ATHotelTourDetailActivity.class);
      // Only the product ID and price are carried over, as the package ID and lead-in price. The
      // bundle key depends on the type: TOUR uses "tourListSelect", the same key
      // TourDetailPresenter's booking intent uses.
      ATTourList tourList = new ATTourList();
      ATPlayerRecommend tour = tours.get(position);
      tourList.setPackageID(tour.getProductID());
      tourList.setLeadinPrice(tour.getProductPrice());
      Bundle bundle = new Bundle();
      bundle.putSerializable(type == ATTourHomeEnum.TOUR.getValue() ? "tourListSelect" : "hotelTourSelect",
          tourList);
      intent.putExtras(bundle);
      view.getContext().startActivity(intent);
    }
  }
}
