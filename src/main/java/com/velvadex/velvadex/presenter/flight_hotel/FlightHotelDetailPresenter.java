/*
 * Builds hotel-detail requests for the flight+hotel and FHT flows from the hotel info, the
 * screen's Bundle and the selected room. It sends them through the application's network service
 * and routes the results to the attached view. Each load method builds its request, cancels any
 * call still running, shows the loader and subscribes a subscriber that calls back into view. Both
 * flows share one subscription field, so starting either one cancels the other. setView must be
 * called before loading, and detachView clears the view and cancels the pending call.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.os.Bundle;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTHotelDetailRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelHDetailRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelHDetailCallback;
import com.velvadex.velvadex.model.ATHTChildInfo;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FlightHotelDetailPresenter {

    /**
     * Package-private so the subscribers can reach it; it is null from detachView until the next
     * setView.
     */
    FlightHotelHDetailCallback view;

    /**
     * Holds the single in-flight call and is replaced on each load.
     */
    private rx.Subscription subscription;

    public void setView(FlightHotelHDetailCallback view) {

        this.view = view;
    }
    public void detachView()
    {
        this.view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void loadFlightHotelDetail(ATFlightHotelInfo hotelInfo, Bundle bundle, int additionalPrice, int selectedRoomId) {
        ATAPIRequest request = buildFlightHotelDetailRequest(hotelInfo, bundle, additionalPrice, selectedRoomId);
        if (request != null) {
            // Cancelling first means a slow earlier response cannot overwrite the result of this
            // newer request.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            view.showLoading();

            ATApplication app = ATApplication.from(view.getContext());
            // The network work runs on the application's scheduler and results arrive on the
            // Android main thread, where the subscriber updates the view.
            subscription = app.getNetworkService()
                    .getFlightHotelHDetail(request)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlightHotelDetailSubscriber(this));
        }
    }

    /**
     * Fills the request from the Bundle's flight ticket and saved search; if either is absent, its
     * fields are left unset. hotelInfo is required, and its hotel ID must be a numeric string or
     * Integer.valueOf throws NumberFormatException.
     */
    private ATAPIRequest buildFlightHotelDetailRequest(ATFlightHotelInfo hotelInfo, Bundle bundle, int additionalPrice, int selectedRoomId) {
        ATAPIRequest request = new ATAPIRequest();
        ATFlightHotelHDetailRequest hotelHDetailRequest = new ATFlightHotelHDetailRequest();
        ATFHFlightDetail flightTicket = (ATFHFlightDetail) bundle.getSerializable("flightticket");
        ATFlightHotelTransmission searchBean = (ATFlightHotelTransmission) bundle.getSerializable("at_flight_search_bean");
        if (flightTicket != null) {
            hotelHDetailRequest.setFlightCacheID(flightTicket.getCacheID());
            hotelHDetailRequest.setFlightSetID(flightTicket.getSetID());
            hotelHDetailRequest.setCityCodeTo(flightTicket.getCityCodeTo());
            hotelHDetailRequest.setCityCodeFrom(flightTicket.getCityCodeFrom());
        }
        if (searchBean != null) {
            // The saved search holds dates as epoch-millisecond strings; Long.parseLong throws on
            // non-numeric text.
            hotelHDetailRequest.setDepartDate(DateUtils.toDate(Long.parseLong(searchBean.startTime)));
            hotelHDetailRequest.setReturnDate(DateUtils.toDate(Long.parseLong(searchBean.returnTime)));
            hotelHDetailRequest.setRoomDetails(buildRoomDetails(searchBean));
        }
        hotelHDetailRequest.setSelectedRoomID(selectedRoomId);
        hotelHDetailRequest.setHotelAdditionalPrice(additionalPrice);

        hotelHDetailRequest.setHotelID(Integer.valueOf(hotelInfo.getHotelID()));

        request.setRequestObject(hotelHDetailRequest);
        request.setCode(ATAPICode.FLIGHT_HOTEL_H_DETAIL.toString());
        return request;
    }

    /**
     * Converts each saved room into an ATRoomDetail with its adult count and its child ages split
     * into with-bed and without-bed lists. When ListUtils.isEmpty reports the room list empty, the
     * result is an empty list. At most one child per room gets a bed, and it is the first child in
     * the list. Example: children aged 5 and 8 with needAddBed true give childWithBed [5] and
     * childWithoutBed [8]; with needAddBed false both ages go to childWithoutBed [5, 8].
     */
    private List<ATRoomDetail> buildRoomDetails(ATFlightHotelTransmission searchBean) {
        List<ATRoomDetail> roomDetails = new ArrayList<>();
        if (!ListUtils.isEmpty(searchBean.roomInfo)) {
            for (int i = 0; i < searchBean.roomInfo.size(); i++) {
                ATHTRoomData roomData = (ATHTRoomData) searchBean.roomInfo.get(i);
                ATRoomDetail roomDetail = new ATRoomDetail();
                roomDetail.setAdult(String.valueOf(roomData.getAdultNum()));
                int childNum = roomData.getChildNum();
                // A bed is only requested when there is at least one child to use it, so
                // needAddBed with zero children adds nothing.
                boolean hasBed = roomData.isNeedAddBed() && childNum >= 1;
                // Number of children without a bed; with no children it is 0 and neither age list
                // is set.
                int childWithOutBedNum = childNum - (hasBed ? 1 : 0);
                if (hasBed && !ListUtils.isEmpty(roomData.getChildren())) {
                    List<Integer> ages = new ArrayList<>();
                    ages.add(((ATHTChildInfo) roomData.getChildren().get(0)).getChildYear());
                    roomDetail.setChildWithBed(ages);
                }

                // Every child after the one with a bed (if any) goes without a bed.
                if (childWithOutBedNum != 0 && !ListUtils.isEmpty(roomData.getChildren())) {
                    List<Integer> ages = new ArrayList<>();
                    // Ages are read from the children list itself, starting after the bed child,
                    // so the list's length rather than childNum decides how many are sent.
                    for (int j = hasBed ? 1 : 0; j < roomData.getChildren().size(); j++) {
                        ages.add(((ATHTChildInfo) roomData.getChildren().get(j)).getChildYear());
                    }
                    roomDetail.setChildWithoutBed(ages);
                }

                roomDetails.add(roomDetail);
            }
        }

        return roomDetails;
    }

    /**
     * Same sequence as loadFlightHotelDetail, but it calls the FHT detail endpoint and reports
     * through FhtHotelDetailSubscriber.
     */
    public void loadFhtHotelDetail(ATFlightHotelInfo hotelInfo, Bundle bundle, int additionalPrice, int selectedRoomId) {
        ATAPIRequest<ATFHTHotelDetailRequest> request = buildFhtHotelDetailRequest(hotelInfo, bundle, additionalPrice, selectedRoomId);
        if (request != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();

            ATApplication app = ATApplication.from(view.getContext());
            subscription = app.getNetworkService()
                    .getFHTHotelDetail(request)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FhtHotelDetailSubscriber(this));
        }
    }

    /**
     * Differs from the flight+hotel builder by adding the Bundle's tours and packageID and by
     * using the FHT travel dates. A missing packageID is sent as 0, the default of Bundle.getInt.
     */
    private ATAPIRequest<ATFHTHotelDetailRequest> buildFhtHotelDetailRequest(ATFlightHotelInfo hotelInfo, Bundle bundle, int additionalPrice, int selectedRoomId) {
        ATAPIRequest<ATFHTHotelDetailRequest> request = new ATAPIRequest<>();

        ATFHTHotelDetailRequest hotelDetailRequest = new ATFHTHotelDetailRequest();
        ATFHFlightDetail flightTicket = (ATFHFlightDetail) bundle.getSerializable("flightticket");
        ATFlightHotelTransmission searchBean = (ATFlightHotelTransmission) bundle.getSerializable("at_flight_search_bean");
        hotelDetailRequest.setTours((List) bundle.getSerializable("tours"));
        hotelDetailRequest.setPackageID(bundle.getInt("packageID"));
        if (flightTicket != null) {
            hotelDetailRequest.setFlightCacheID(flightTicket.getCacheID());
            hotelDetailRequest.setFlightSetID(flightTicket.getSetID());
            hotelDetailRequest.setCityCodeTo(flightTicket.getCityCodeTo());
            hotelDetailRequest.setCityCodeFrom(flightTicket.getCityCodeFrom());
        }
        if (searchBean != null) {
            hotelDetailRequest.setDepartDate(DateUtils.toDate(Long.parseLong(searchBean.startTimeFHT)));
            hotelDetailRequest.setReturnDate(DateUtils.toDate(Long.parseLong(searchBean.returnTimeFHT)));
            hotelDetailRequest.setRoomDetails(buildRoomDetails(searchBean));
        }
        hotelDetailRequest.setSelectedRoomID(selectedRoomId);
        hotelDetailRequest.setHotelAdditionalPrice(additionalPrice);

        hotelDetailRequest.setHotelID(Integer.valueOf(hotelInfo.getHotelID()));

        request.setRequestObject(hotelDetailRequest);
        request.setCode(ATAPICode.FHT_H_DETAIL.toString());
        return request;
    }

}
