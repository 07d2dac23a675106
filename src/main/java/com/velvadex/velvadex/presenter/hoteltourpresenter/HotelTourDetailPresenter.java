/*
 * Loads hotel-tour detail for a chosen hotel, its rooms and a tour package. loadHotelTourDetail
 * turns a Bundle into an ATAPIRequest through buildRequest, cancels any earlier request, shows
 * loading and subscribes HotelTourDetailSubscriber, which reports back through the view field.
 * buildRequest reads the Bundle keys "chooseHotel", "roomData", "tourDetail", "checkInDate" and
 * "checkOutDate". It converts each room's adults and children into an ATRoomDetail and each
 * package tour into an ATTour. setView must be called before loading, and detachView cancels the
 * request and drops the view.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import android.os.Bundle;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelDetailRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.api.request.hotel_tour.ATTour;
import com.velvadex.velvadex.view.tour2.HotelTourCallback;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.hotel_tour.ATHotels;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelTourDetailPresenter {
    HotelTourCallback view;
    private Subscription subscription;

    public HotelTourDetailPresenter() {
    }

    public void setView(HotelTourCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * buildRequest never returns null, so once the view is set the request is always sent.
     * Unsubscribing the old subscription keeps a stale response from reaching the view.
     */
    public void loadHotelTourDetail(Bundle bundle) {
        ATAPIRequest request = buildRequest(bundle);
        if (request != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            subscription =
                    application.getNetworkService()
                            .getHotelTourHDetail(request)
                            .subscribeOn(application.getScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new HotelTourDetailSubscriber(this));
        }
    }

    private ATAPIRequest buildRequest(Bundle bundle) {
        ATAPIRequest request = new ATAPIRequest();

        ATHotelDetailRequest atTourRequest = new ATHotelDetailRequest();
        ATHotels hotel = (ATHotels) bundle.getSerializable("chooseHotel");
        List<ATHTRoomData> roomDatas = (List<ATHTRoomData>) bundle.getSerializable("roomData");
        ATTourDetail tour = (ATTourDetail) bundle.getSerializable("tourDetail");

        // The package ID, the dates and the hotel ID are set only when both the tour and the hotel
        // are present; otherwise the detail request goes out without them.
        if (!AppUtils.isAnyEmpty(tour, hotel)) {
            atTourRequest.setPackageID(tour.getPackageID());
            atTourRequest.setCheckInDate(bundle.getString("checkInDate"));
            atTourRequest.setCheckOutDate(bundle.getString("checkOutDate"));
            atTourRequest.setHotelID(hotel.getHotelID());
        }

        List<ATRoomDetail> roomDetails = new ArrayList<>();
        //object init
        for (int i = 0; i < roomDatas.size(); i++) {
            ATHTRoomData roomData = roomDatas.get(i);
            ATRoomDetail room = new ATRoomDetail();
            //大人的数量
            room.setAdult(String.valueOf(roomData.getAdultNum()));
            int childNum = roomData.getChildNum();
            //是否加床
            int childHasBedNum = roomData.isNeedAddBed() && childNum >= 1 ? 1 : 0;
            int childNoBedNum = childNum - childHasBedNum;
            // The bed is given to the first child in the list. A room that counts children but has
            // an empty child list sends neither age list.
            if (childHasBedNum != 0 && !ListUtils.isEmpty(roomData.getChildren())) {
                //有床的小孩
                List<Integer> haveChildAges = new ArrayList<>();
                //小孩的岁数
                haveChildAges.add(roomData.getChildren().get(0).getChildYear());
                room.setChildWithBed(haveChildAges);
            }

            // Every child not given the bed is sent here, in list order, after the child with the bed.
            if (childNoBedNum != 0 && !ListUtils.isEmpty(roomData.getChildren())) {
                //无床的小孩
                List<Integer> noChildAges = new ArrayList<>();
                //小孩的岁数
                for (int j = childHasBedNum; j < childNum && j < roomData.getChildren().size(); j++) {
                    // The loop stops at the smaller of childNum and the list length. With childNum
                    // 3, a bed and only two listed children, only the age at index 1 is sent.
                    noChildAges.add(roomData.getChildren().get(j).getChildYear());
                }
                room.setChildWithoutBed(noChildAges);
            }

            roomDetails.add(room);
        }
        atTourRequest.setRoomDetails(roomDetails);

        //tours init
        List<ATTour> tours = new ArrayList<>();
        List<ATTours> atTours = tour.getTours();
        // An empty tour list still sends an empty tours list, not a missing field.
        if (!ListUtils.isEmpty(atTours)) {
            for (int i = 0; i < atTours.size(); i++) {
                ATTours atTour = atTours.get(i);
                ATTour temp = new ATTour();
                temp.setTourID(String.valueOf(atTour.getTourID()));
                // A travel date is sent only for tours that require one. It is built by wrapping
                // getPlayTime in a Date and formatting it with DateUtils, and
                // setTravelDateSpecified(1) marks it.
                if (atTour.isTravelDateMandatory()) {
                    temp.setTravelDate(DateUtils.formatDate(DateUtils.toCalendar((Object) new Date(atTour.getPlayTime()))));
                    temp.setTravelDateSpecified(1);
                }
                tours.add(temp);
            }
        }

        atTourRequest.setTours(tours);
        request.setRequestObject(atTourRequest);
        // The request is tagged HOTEL_TOUR_DETAIL; TourDetailPresenter sends HOTEL_TOUR_DETAILS
        // for its own request.
        request.setCode(ATAPICode.HOTEL_TOUR_DETAIL.toString());
        return request;
    }
}
