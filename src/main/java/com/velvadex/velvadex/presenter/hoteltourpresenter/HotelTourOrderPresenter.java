/*
 * Assembles and submits a hotel-tour order from the order screen. buildFlightDetails,
 * buildRoomDetails, buildTravelers and buildTours each turn view input or trip data into one part
 * of the create-order request. createOrder sends that request through HotelTourOrderSubscriber,
 * and startPayment turns the created order, its charges and the rooms into an ATCommonPayModel for
 * the payment screen. The builders read the view field, so setView must precede them; one
 * subscription is kept, each createOrder call replaces it, and detachView cancels it.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAirportTransferType;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATFlightDetails;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelTourCreateOrderRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.api.request.hotel_tour.ATTour;
import com.velvadex.velvadex.api.request.tour.ATChargeDetails;
import com.velvadex.velvadex.api.request.tour.ATTraveler;
import com.velvadex.velvadex.view.tour2.HotelTourOrderView;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.ATHTChildInfo;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourCreateOrder;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelTourOrderPresenter {

    HotelTourOrderView view;
    private Subscription subscription;

    public void setView(HotelTourOrderView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Nothing happens when the order, the charges or the tour detail is missing, nor when the room
     * list is null or empty. Otherwise the view navigates once with the built pay model.
     */
    public void startPayment(ATHotelTourCreateOrder createOrder,
                             ATChargeDetails chargeDetails,
                             ATTourDetail detail, List<ATHTRoomData> hotelTourRoomList,
                             long checkInDate, long checkOutDate) {
        //如果一个为空 则不能进支付页面
        if (AppUtils.isAnyEmpty(createOrder, chargeDetails, detail)) {
            return;
        }
        ATCommonPayModel.Builder payBuilder = new ATCommonPayModel.Builder();
        ATCommonPayBean payBean = new ATCommonPayBean();
        if (!ListUtils.isEmpty(hotelTourRoomList)) {
            payBean.setRoomNum(hotelTourRoomList.size());
            payBean.setChildNum(countChildren(hotelTourRoomList));
            payBean.setAdultNum(countAdults(hotelTourRoomList));
            // Check-in and check-out are passed as the decimal string of the long they arrive as;
            // for example, 1500 becomes "1500".
            payBean.setDepartData(String.valueOf(checkInDate));
            payBean.setReturnData(String.valueOf(checkOutDate));
            payBean.setCurrencyCode(chargeDetails.getCurrencyCode());
            // The total price is narrowed to int by the cast, both here and in the builder below.
            payBean.setTotalPrice((int) chargeDetails.getTotalPrice());

            payBuilder.modelType(ATCommonPayType.HOTEL_TOUR.getCode())
                    .currencyCode(chargeDetails.getCurrencyCode())
                    .totalPrice((int) chargeDetails.getTotalPrice())
                    .packageName(detail.getPackageName())
                    .bookingRefNo(createOrder.getBookingRefNo())
                    .bean(payBean);
            view.navigateToPayment(payBuilder.build());
        }
    }

    /**
     * Sums getChildNum over all rooms; for example, rooms with 1 and 2 children give 3.
     */
    private int countChildren(List<ATHTRoomData> hotelTourRoomList) {
        int childNumTotal = 0;
        for (ATHTRoomData roomData : hotelTourRoomList) {
            childNumTotal += roomData.getChildNum();
        }
        return childNumTotal;
    }

    /**
     * Sums getAdultNum over all rooms in the same way, for the pay bean's adult count.
     */
    private int countAdults(List<ATHTRoomData> hotelTourRoomList) {
        int adultNumTotal = 0;
        for (ATHTRoomData roomData : hotelTourRoomList) {
            adultNumTotal += roomData.getAdultNum();
        }
        return adultNumTotal;
    }

    /**
     * Fills only the legs the transfer type asks for. TWOWAY sets both flight numbers and both
     * times, ARRIVAL only the arrival leg and DAPART only the departure leg. Any other value
     * returns an empty ATFlightDetails.
     */
    public ATFlightDetails buildFlightDetails() {
        ATFlightDetails flightDetails = new ATFlightDetails();
        String arrivalFlightNo = view.getArrivalFlightNo();
        String departFlightNo = view.getDepartFlightNo();
        if (view.getTransferType().equals(ATAirportTransferType.TWOWAY.toString())) {
            applyArrivalFlightNo(flightDetails, arrivalFlightNo);
            applyDepartFlightNo(flightDetails, departFlightNo);
            flightDetails.setDepartDateTime(view.getDepartDateTime());
            flightDetails.setArrivalDateTime(view.getArrivalDateTime());
        } else if (view.getTransferType().equals(ATAirportTransferType.ARRIVAL.toString())) {
            applyArrivalFlightNo(flightDetails, arrivalFlightNo);
            flightDetails.setArrivalDateTime(view.getArrivalDateTime());
        } else if (view.getTransferType().equals(ATAirportTransferType.DAPART.toString())) {
            applyDepartFlightNo(flightDetails, departFlightNo);
            flightDetails.setDepartDateTime(view.getDepartDateTime());
        }
        return flightDetails;
    }

    private void applyDepartFlightNo(ATFlightDetails flightDetails, String departFlightNo) {
        // An empty departure flight number is replaced by a string resource from the app context,
        // so the field is never sent empty.
        if (StringUtils.isEmpty(departFlightNo)) {
            flightDetails.setDepartFlightNo(ATApplication.getAppContext().getString(2131165799));
        } else {
            flightDetails.setDepartFlightNo(departFlightNo);
        }
    }

    private void applyArrivalFlightNo(ATFlightDetails flightDetails, String arrivalFlightNo) {
        // The arrival flight number gets the same string-resource substitution when empty.
        if (StringUtils.isEmpty(arrivalFlightNo)) {
            flightDetails.setArrivalFlightNo(ATApplication.getAppContext().getString(2131165799));
        } else {
            flightDetails.setArrivalFlightNo(arrivalFlightNo);
        }
    }

    /**
     * @return 房间信息列表
     */
    public List<ATRoomDetail> buildRoomDetails(List<ATHTRoomData> roomDatas) {
        // Each room yields one ATRoomDetail with its adult count, and a null or empty room list
        // yields an empty result. When a room with children needs an extra bed, the first child's
        // age goes to the with-bed list and the rest to the without-bed list; otherwise every age
        // goes without a bed. For example, ages [8, 5, 3] with a bed give with-bed [8] and
        // without-bed [5, 3]. Rooms with no children set neither list.
        List<ATRoomDetail> roomDetails = new ArrayList<>();
        if (!ListUtils.isEmpty(roomDatas)) {
            for (int i = 0; i < roomDatas.size(); i++) {
                List<ATHTChildInfo> children = roomDatas.get(i).getChildren();
                ATRoomDetail room = new ATRoomDetail();
                //大人的数量
                room.setAdult(String.valueOf(roomDatas.get(i).getAdultNum()));
                //如果孩子的数量不是零
                if (children.size() != 0) {
                    //判断，如果房间内有小孩才下面的赋值
                    List<Integer> withBedChild = new ArrayList<>();
                    List<Integer> withoutBedChild = new ArrayList<>();
                    //遍历该房间的小孩数组
                    for (int j = 0; j < children.size(); j++) {
                        if (roomDatas.get(i).isNeedAddBed()) {
                            if (j == 0) {
                                //小孩有加床
                                withBedChild.add(children.get(j).getChildYear());
                            } else {
                                withoutBedChild.add(children.get(j).getChildYear());
                            }
                        } else {
                            withoutBedChild.add(children.get(j).getChildYear());
                        }
                    }
                    room.setChildWithBed(withBedChild);
                    room.setChildWithoutBed(withoutBedChild);
                    roomDetails.add(room);
                } else {
                    roomDetails.add(room);
                }
            }
        }
        return roomDetails;
    }

    /**
     * @return 旅客信息列表
     */
    public List<ATTraveler> buildTravelers(List<ATHTRoomData> roomDatas) {
        // Walks the traveler layout one room view at a time and pairs room view i with
        // roomDatas.get(i), so both must be in the same order. The list must be at least as long
        // as the layout's child count. Each room's adults are appended before its children, and
        // each traveler is tagged with its 1-based room number.
        List<ATTraveler> travelers = new ArrayList<>();
        for (int i = 0; i < view.getTravelerLayout().getChildCount(); i++) {
            View child = view.getTravelerLayout().getChildAt(i);
            List<ATHTChildInfo> children = roomDatas.get(i).getChildren();
            LinearLayout adultLayout = (LinearLayout) child.findViewById(R.id.adult_layout);
            LinearLayout childrenLayout = (LinearLayout) child.findViewById(R.id.child_layout);
            int adultsCount = roomDatas.get(i).getAdultNum();
            //遍历一个Room里面的layout里面的大人小孩数量
            //rooms adultView
            for (int j = 0; j < adultsCount; j++) {
                // In the first room the adult views skip index 1 of adult_layout, so adults 0, 1,
                // 2 read children 0, 2, 3. In later rooms adult j reads child j.
                View adult = i == 0 ? (j == 0 ? adultLayout.getChildAt(0) : adultLayout.getChildAt(j + 1)) : adultLayout.getChildAt(j);
                ATTraveler traveler = buildTraveler(adult);
                traveler.setRoomSeqNo(String.valueOf(i + 1));//房间号
                traveler.setTravelerType("Adult");
                travelers.add(traveler);
            }
            //rooms childView
            for (int j = 0; j < childrenLayout.getChildCount(); j++) {
                View childView = childrenLayout.getChildAt(j);
                ATTraveler traveler = buildTraveler(childView);
                traveler.setRoomSeqNo(String.valueOf(i + 1));//房间号
                traveler.setTravelerType("Child");
                // A child's birth date is derived by passing the negated child age to
                // DateUtils.addYears and formatting the result. Child view j takes its age from
                // children.get(j), so the room's child list must cover every child view.
                traveler.setdOB(DateUtils.formatBirthDate(DateUtils.addYears(-children.get(j).getChildYear())));
                travelers.add(traveler);
            }
        }

        return travelers;
    }

    /**
     * @param detail
     * @return 行程信息列表
     */
    public List<ATTour> buildTours(ATTourDetail detail) {
        // Builds one ATTour per tour only when getTours and getTourFrequence have the same length,
        // pairing them by index to set the session. If the lengths differ, the result is an empty
        // list.
        List<ATTours> tours = detail.getTours();
        List<Integer> toursFre = detail.getTourFrequence();
        List<ATTour> tours_t = new ArrayList<>();
        if (tours.size() == toursFre.size()) {
            for (int i = 0; i < tours.size(); i++) {
                ATTour tours_temp = new ATTour();
                tours_temp.setTourID(String.valueOf(tours.get(i).getTourID()));
                // The travel date is always sent, built from getPlayTime. Only the specified flag
                // depends on whether the tour makes the date mandatory.
                String date = DateUtils.formatDate(DateUtils.toCalendar(Long.valueOf(tours.get(i).getPlayTime())));
                if (tours.get(i).isTravelDateMandatory()) {
                    tours_temp.setTravelDateSpecified(1);
                }
                tours_temp.setTourSession(toursFre.get(i));
                tours_temp.setTravelDate(date);
                tours_t.add(tours_temp);
            }
        }
        return tours_t;
    }

    /**
     * The parameter view is one row of the traveler form. this.view is the screen, which supplies
     * the nationality and salutation shared by every traveler.
     */
    private ATTraveler buildTraveler(View view) {
        EditText firstNameTxt = (EditText) view.findViewById(R.id.firstNameEditText);
        EditText lastNameTxt = (EditText) view.findViewById(R.id.lastNameEditText);
        ATTraveler traveler = new ATTraveler();
        // Nationality falls back from the primary code to the secondary code and then to "CN".
        if (!StringUtils.isEmpty(this.view.getPrimaryNationalityCode())) {
            traveler.setNationalityCode(this.view.getPrimaryNationalityCode());
        } else if (!StringUtils.isEmpty(this.view.getSecondaryNationalityCode())) {
            traveler.setNationalityCode(this.view.getSecondaryNationalityCode());
        } else {
            traveler.setNationalityCode("CN");
        }

        traveler.setFirstName(firstNameTxt.getText().toString());
        traveler.setLastName(lastNameTxt.getText().toString());
        // Salutation falls back to ATSexEnum.MALE_CODE when the view supplies none.
        if (!StringUtils.isEmpty(this.view.getSalutation())) {
            traveler.setSalutation(this.view.getSalutation());
        } else {
            traveler.setSalutation(ATSexEnum.MALE_CODE.toString());
        }

        return traveler;
    }

    /**
     * A null request does nothing. Otherwise the previous order request is cancelled before
     * loading is shown and the new request is subscribed.
     */
    public void createOrder(ATAPIRequest<ATHotelTourCreateOrderRequest> request) {
        if (request != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();

            // Any exception while serializing the request to JSON or tracking the analytics event
            // is swallowed, so tracking cannot stop the order from being sent.
            try {
                String departDate = JSON.toJSONString(request.getRequestObject());
                AnalyticsTracker.getInstance().trackEventWithExtra("hotel_tour_order",
                                                                   "click",
                                                                   "hotel_tour_order_confirm_label",
                                                                   departDate);
            } catch (Exception e) {

            }
            ATApplication application = ATApplication.from(view.getContext());
            subscription = application.getNetworkService()
                                      .createHotelTourOrder(request)
                                      .subscribeOn(application.getScheduler())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new HotelTourOrderSubscriber(this));
        }
    }
}
