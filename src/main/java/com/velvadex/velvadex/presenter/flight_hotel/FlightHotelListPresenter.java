/*
 * Requests pages of alternative hotels for a chosen flight and room in the flight+hotel and FHT
 * flows, and hands them to the attached view. Each load fills the caller's request object from the
 * Bundle, the current room and the page number, then cancels the previous call, shows the loader
 * and subscribes a list subscriber. The room details from setRoomDetails and the fixed page size
 * go out with every page. One subscription field is shared by both flows.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.os.Bundle;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.fht.ATHotelChangeRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelHRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelHCallback;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.util.DateUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FlightHotelListPresenter {

    /**
     * The subscribers read this at callback time; it is null after detachView.
     */
    FlightHotelHCallback view;

    private rx.Subscription subscription;

    /**
     * Supplied by the screen before loading and sent unchanged with every page request; it is
     * passed as null if setRoomDetails was never called.
     */
    private List<ATRoomDetail> roomDetails;

    /**
     * Page size sent with every request; nextPage picks which page of that size is returned.
     */
    private final int pageSize = 10;

    public void setView(FlightHotelHCallback view) {

        this.view = view;
    }

    public void detachView() {

        this.view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void setRoomDetails(List<ATRoomDetail> roomDetails) {

        this.roomDetails = roomDetails;
    }

    public void loadFlightHotelList(Bundle bundle, ATFlightHotelHRequest hRequest, ATFlightHotelRoom currentRoom, int nextPage) {
        ATAPIRequest request = buildFlightHotelListRequest(bundle, hRequest, currentRoom, nextPage);

        if (request != null) {
            // Cancelling the old call keeps a late reply for an earlier page from reaching the
            // view after this request starts.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            view.showLoading();

            ATApplication app = ATApplication.from(view.getContext());
            subscription = app.getNetworkService()
                    .getFlightHotelHList(request)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlightHotelListSubscriber(this));
        }
    }

    /**
     * Writes into the caller's hRequest rather than a new object, so the same instance carries the
     * latest page and IDs across calls. The Bundle must hold flightticket, hotelInfos with at
     * least one room, and at_flight_search_bean, and none of them is null-checked. The hotel ID
     * and the saved dates must be numeric strings.
     */
    private ATAPIRequest buildFlightHotelListRequest(Bundle bundle, ATFlightHotelHRequest hRequest, ATFlightHotelRoom currentRoom, int nextPage) {
        ATAPIRequest request = new ATAPIRequest();
        ATFHFlightDetail flightTicket = (ATFHFlightDetail) bundle.getSerializable("flightticket");
        ATFlightHotelInfo hotelInfo = (ATFlightHotelInfo) bundle.getSerializable("hotelInfos");
        ATFlightHotelTransmission searchBean = (ATFlightHotelTransmission) bundle.getSerializable("at_flight_search_bean");

        hRequest.setSelectedHotelID(Integer.valueOf(hotelInfo.getHotelID()));
        hRequest.setSelectedRoomID(((ATFlightHotelRoom) hotelInfo.getRooms().get(0)).getRoomID());

        hRequest.setFlightCacheID(flightTicket.getCacheID());
        hRequest.setSelectedRoomID(currentRoom.getRoomID());
        hRequest.setFlightSetID(flightTicket.getSetID());
        hRequest.setCityCodeFrom(flightTicket.getCityCodeFrom());
        hRequest.setCityCodeTo(flightTicket.getCityCodeTo());
        hRequest.setDepartDate(DateUtils.toDate(Long.parseLong(searchBean.startTime)));
        hRequest.setReturnDate(DateUtils.toDate(Long.parseLong(searchBean.returnTime)));
        hRequest.setPageSize(pageSize);
        hRequest.setPageNo(nextPage);
        hRequest.setRoomDetails(roomDetails);
        request.setRequestObject(hRequest);
        request.setCode(ATAPICode.FLIGHT_HOTEL_H_LIST.toString());
        return request;
    }

    /**
     * Same sequence as loadFlightHotelList, but it calls the FHT change-hotel endpoint and uses
     * FhtHotelListSubscriber, which reports through onHotelListResponse.
     */
    public void loadFhtHotelList(Bundle bundle, ATHotelChangeRequest hRequest, ATFlightHotelRoom currentRoom, int nextPage) {
        ATAPIRequest request = buildFhtHotelListRequest(bundle, hRequest, currentRoom, nextPage);

        if (request != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }

            view.showLoading();

            ATApplication app = ATApplication.from(view.getContext());
            subscription = app.getNetworkService()
                    .getFHTHotelHList(request)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FhtHotelListSubscriber(this));
        }
    }

    private ATAPIRequest buildFhtHotelListRequest(Bundle bundle, ATHotelChangeRequest hRequest, ATFlightHotelRoom currentRoom, int nextPage) {
        ATAPIRequest request = new ATAPIRequest();
        ATFHFlightDetail flightTicket = (ATFHFlightDetail) bundle.getSerializable("flightticket");
        ATFlightHotelInfo hotelInfo = (ATFlightHotelInfo) bundle.getSerializable("hotelInfos");
        ATFlightHotelTransmission searchBean = (ATFlightHotelTransmission) bundle.getSerializable("at_flight_search_bean");

        hRequest.setSelectedHotelID(Integer.valueOf(hotelInfo.getHotelID()));
        hRequest.setSelectedRoomID(((ATFlightHotelRoom) hotelInfo.getRooms().get(0)).getRoomID());
        hRequest.setFlightCacheID(flightTicket.getCacheID());
        hRequest.setSelectedRoomID(currentRoom.getRoomID());
        hRequest.setFlightSetID(flightTicket.getSetID());
        hRequest.setCityCodeFrom(flightTicket.getCityCodeFrom());
        hRequest.setCityCodeTo(flightTicket.getCityCodeTo());

        // The view decides which saved dates apply: the first page uses the flight+hotel start and
        // return times, and later pages use the FHT ones.
        if (view.isFirstPage()) {
            hRequest.setDepartDate(DateUtils.toDate(Long.parseLong(searchBean.startTime)));
            hRequest.setReturnDate(DateUtils.toDate(Long.parseLong(searchBean.returnTime)));
        } else {
            hRequest.setDepartDate(DateUtils.toDate(Long.parseLong(searchBean.startTimeFHT)));
            hRequest.setReturnDate(DateUtils.toDate(Long.parseLong(searchBean.returnTimeFHT)));
        }

        hRequest.setPageSize(pageSize);
        hRequest.setPageNo(nextPage);
        hRequest.setRoomDetails(roomDetails);
        request.setRequestObject(hRequest);
        request.setCode(ATAPICode.FHT_CHANGEHOTEL_REQUEST.toString());
        return request;
    }
}
