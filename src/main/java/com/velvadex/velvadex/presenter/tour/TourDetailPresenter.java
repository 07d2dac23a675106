/*
 * Drives a tour detail screen by fetching one of two details: a regular tour detail keyed by the
 * package ID of the entry set through setTourList, or an FHT detail keyed by tour ID, package ID
 * and origin city code. Both loads share one subscription, so starting either one cancels any
 * request still pending. Results return on the Android main thread to TourDetailSubscriber or
 * FhtTourDetailSubscriber, which call back into the view. convertFhtDetail maps an FHT detail onto
 * the regular detail model, and openBookingActivity hands that detail and the stored entry to the
 * booking screen. setView must be called before any load.
 */
package com.velvadex.velvadex.presenter.tour;

import android.content.Intent;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.activity.tour.ATTourBookingActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATTourRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTTourDetailRequest;
import com.velvadex.velvadex.model.fht.ATFHTTour;
import com.velvadex.velvadex.model.fht.ATFHTTourDetail;
import com.velvadex.velvadex.model.tour.ATImageGallerie;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.view.tour.TourDetailView;

import java.util.ArrayList;
import java.util.List;

public class TourDetailPresenter {
  /**
   * Shared by both detail loads and holds only the latest pending request.
   */
  private rx.Subscription subscription;
  TourDetailView view;
  /**
   * TourDetailSubscriber reads this tag when it logs a failed request.
   */
  String tag = "ATTourDetailPresenter";
  /**
   * The selected list entry: it supplies the package ID for the regular detail request, and
   * openBookingActivity requires it.
   */
  private ATTourList tourList;

  public void setView(TourDetailView detailView) {
    this.view = detailView;
  }

  public void detachView() {
    // Unsubscribing first stops later callbacks, which matters because the subscribers dereference
    // presenter.view and it becomes null next.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    this.view = null;
  }

  public void setTourList(ATTourList tourList) {
    this.tourList = tourList;
  }

  public void loadTourDetail() {
    // When offline, no request is sent and the view shows its showLoading4 state instead.
    if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
      view.showLoading4();
    } else {
      ATAPIRequest request = buildTourDetailRequest();
      if (request != null) {
        // Cancelling the previous request keeps a stale response from arriving after the new one.
        if (subscription != null) subscription.unsubscribe();
        view.showLoading();
        ATApplication application = ATApplication.from(view.getContext());
        // Network work runs on the application's scheduler and callbacks are observed on the main
        // thread, so the subscribers can touch the view.
        subscription = application.getNetworkService().requestTourDetail(request).subscribeOn(
            application.getScheduler()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TourDetailSubscriber(this));
      }
    }
  }

  private ATAPIRequest buildTourDetailRequest() {
    ATAPIRequest request = new ATAPIRequest();
    ATTourRequest tourRequest = new ATTourRequest();
    // Without a list entry, the package ID is left unset on the request.
    if (tourList != null) tourRequest.setPackageID(String.valueOf(tourList.getPackageID()));
    request.setRequestObject(tourRequest);
    // The code string selects the server operation, and each presenter here sends it in the same
    // ATAPIRequest envelope.
    request.setCode(ATAPICode.TOUR_DETAIL.toString());
    return request;
  }

  public void loadFhtTourDetail(int tourId, int packageId, String cityCodeFrom) {
    if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
      view.showLoading4();
    } else {
      ATAPIRequest<ATFHTTourDetailRequest> request = new ATAPIRequest<>();
      ATFHTTourDetailRequest detailRequest = new ATFHTTourDetailRequest();
      detailRequest.setPackageID(packageId);
      detailRequest.setTourID(tourId);
      detailRequest.setCityCodeFrom(cityCodeFrom);
      request.setRequestObject(detailRequest);
      request.setCode(ATAPICode.FHT_PACKAGE_REQUEST.toString());
      // This uses the same subscription as loadTourDetail, so an FHT load cancels a pending
      // regular detail load, and the reverse is also true.
      if (subscription != null) subscription.unsubscribe();
      view.showLoading();
      ATApplication application = ATApplication.from(view.getContext());
      subscription = application.getNetworkService().requestTourDetailFHT(request).subscribeOn(
          application.getScheduler()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FhtTourDetailSubscriber(this));
    }
  }

  /**
   * convert fht tour detail model to tour resource model
   * @param fhtTourDetail fht tour detail model
   * @return ATTourDetail
   */
  public ATTourDetail convertFhtDetail(ATFHTTourDetail fhtTourDetail) {
    ATTourDetail tourDetail = new ATTourDetail();
    tourDetail.setDepartValidFrom(fhtTourDetail.getDepartValidFrom());
    tourDetail.setChildAgeMax(fhtTourDetail.getChildAgeMax());
    tourDetail.setChildAgeMin(fhtTourDetail.getChildAgeMin());
    tourDetail.setChildOrAdult(fhtTourDetail.getChildOrAdult());
    tourDetail.setCountry(fhtTourDetail.getCountry());
    tourDetail.setCountryCode(fhtTourDetail.getCountryCode());
    tourDetail.setDefaultDepartStartDate(fhtTourDetail.getDefaultDepartStartDate());
    tourDetail.setDepartValidTo(fhtTourDetail.getDepartValidTo());
    // Each FHT tour adds one gallery entry, and its full image and thumbnail both use the tour's
    // picture URL. With no tours, the gallery is set to an empty list rather than left unset.
    List<ATImageGallerie> imageGalleries = new ArrayList<>();
    if (!ListUtils.isEmpty(fhtTourDetail.getTours())) {
      for (ATFHTTour fhtTour : fhtTourDetail.getTours()) {
        ATImageGallerie imageGallerie = new ATImageGallerie();
        imageGallerie.setImageURL(fhtTour.getTourPictureURL());
        imageGallerie.setThumbnailPhotoURL(fhtTour.getTourPictureURL());
        imageGalleries.add(imageGallerie);
      }
    }
    tourDetail.setImageGalleries(imageGalleries);
    tourDetail.setInclusiveItem(fhtTourDetail.getInclusiveItem());
    tourDetail.setMaxExtensionNight(fhtTourDetail.getMaxExtensionNight());
    tourDetail.setMaxAdult(fhtTourDetail.getMaxAdult());
    tourDetail.setDestCity(fhtTourDetail.getDestCity());
    tourDetail.setDestCityCode(fhtTourDetail.getDestCityCode());
    tourDetail.setMaxPax(fhtTourDetail.getMaxPax());
    tourDetail.setMinDuration(fhtTourDetail.getMinDuration());
    tourDetail.setMinPax(fhtTourDetail.getMinPax());
    tourDetail.setTermsConditions(fhtTourDetail.getTermsConditions());
    tourDetail.setSalesTo(fhtTourDetail.getSalesTo());
    tourDetail.setSalesFrom(fhtTourDetail.getSalesFrom());
    tourDetail.setPictureURL(fhtTourDetail.getPictureURL());
    tourDetail.setPackageRefNo(fhtTourDetail.getPackageRefNo());
    // The package name comes from the first tour, so tours named A and B give the package name A.
    // With no tours, the name is not set.
    if (!ListUtils.isEmpty(fhtTourDetail.getTours())) {
      tourDetail.setPackageName(fhtTourDetail.getTours().get(0).getTourName());
    }
    tourDetail.setPackageID(fhtTourDetail.getPackageID());
    // With no tours, setTours is never called, whereas the gallery above is always set.
    if (!ListUtils.isEmpty(fhtTourDetail.getTours())) {
      List<ATTours> tours = new ArrayList<>();
      for (ATFHTTour fhtTour : fhtTourDetail.getTours()) {
        ATTours tour = new ATTours();
        tour.setTourID(fhtTour.getTourID());
        tour.setImportantNotes(fhtTour.getImportantNotes());
        tour.setOverview(fhtTour.getOverview());
        tour.setTourName(fhtTour.getTourName());
        tours.add(tour);
      }
      tourDetail.setTours(tours);
    }
    return tourDetail;
  }

  public void openBookingActivity(ATTourDetail tourDetail, int priceType) {
    // Nothing happens unless both a detail and a list entry exist. The booking screen receives the
    // detail, the selected entry and the price type under these three keys.
    if (tourDetail != null && tourList != null) {
      Intent intent = new Intent(view.getContext(), ATTourBookingActivity.class);
      intent.putExtra("tourDetail", tourDetail);
      intent.putExtra("tourListSelect", tourList);
      intent.putExtra("tour_order_price_type", priceType);
      view.getContext().startActivity(intent);
    }
  }
}
