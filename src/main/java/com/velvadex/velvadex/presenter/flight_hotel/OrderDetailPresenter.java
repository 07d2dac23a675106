/*
 * Builds the order detail screen for a flight and hotel order. It fetches the order through the
 * application's network service, and separate builders inflate and fill the traveller, price,
 * hotel, flight and tour views, handing each finished view to the HotelFlightOrderDetailCallback.
 * setView has to come first, since the builders and load methods read view for their Context, and
 * detachView clears it and cancels the pending request. The two load methods differ only in the
 * API code sent and the subscriber that gets the reply; both share one subscription, so starting
 * either cancels whichever request is still pending.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.enumerations.ATTourSession;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATFlightPayOrderDetailRequest;
import com.velvadex.velvadex.callback.flighthotel.HotelFlightOrderDetailCallback;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATHotelFlightOrderDetailRes;
import com.velvadex.velvadex.model.flight_hotel.ATOrderHotelDetail;
import com.velvadex.velvadex.model.flight_hotel.ATOrderHotelRoomDetail;
import com.velvadex.velvadex.model.flight_hotel.ATTourDetails;
import com.velvadex.velvadex.model.flight_hotel.ATTravellers;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OrderDetailPresenter {

    /**
     * Package-private so FlightTicketClickListener and both subscribers can read it directly; it
     * is null before setView and after detachView.
     */
    HotelFlightOrderDetailCallback view;
    /**
     * Holds only the most recent request; each load call unsubscribes the old one before replacing
     * it, so a stale reply cannot reach the view after a newer request starts.
     */
    private Subscription subscription;

    public void setView(HotelFlightOrderDetailCallback view) {
        this.view = view;
    }

    /**
     * Once unsubscribed, the pending subscriber gets no further callbacks, which matters because
     * the subscribers use presenter.view without a null check.
     */
    public void detachView() {
        this.view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 填充旅客信息;
     */
    public void addTravellerInfo(List<ATTravellers> travellersList, ATHotelFlightOrderDetailRes atHotelFlightOrderDetailRes) {

        // One vertical container holds a row per traveller, then the contact block last. It is
        // passed to setTravellerInforView even when there are no travellers and no response, in
        // which case it is an empty padded box.
        LinearLayout rootTravel = new LinearLayout(view.getContext());//用于存储旅客信息的容器;
        rootTravel.setOrientation(LinearLayout.VERTICAL);
        rootTravel.setBackgroundColor(view.getContext().getResources().getColor(R.color.superLight));
        int topPadding = (int) view.getContext().getResources().getDimension(R.dimen.top_padding);
        LinearLayout linearLayout;//用于存储联系人信息;

        // Inflated and looked up before the traveller loop, but only added to the container when
        // the order response is non-null.
        linearLayout = (LinearLayout) View.inflate(view.getContext(), R.layout.order_detail_contact_item, null);

        TextView contactPhone;      //联系人电话;
        TextView contactEmail;      //联系人邮箱;


        contactPhone = (TextView) linearLayout.findViewById(R.id.contact_phone_tv);
        contactEmail = (TextView) linearLayout.findViewById(R.id.contact_email_tv);

        rootTravel.setPadding(0, topPadding, 0, 0);

        if (!ListUtils.isEmpty(travellersList)) {
            for (int i = 0; i < travellersList.size(); i++) {//动态加入旅客信息View
                LinearLayout travellerLayout = (LinearLayout) View.inflate(view.getContext(), R.layout.order_detail_traveller_item, null);

                TextView username;
                TextView personTag;
                TextView idNumber;
                ImageView verticalImage;
                ATTravellers travellers;

                username = (TextView) travellerLayout.findViewById(R.id.user_name_tv);
                personTag = (TextView) travellerLayout.findViewById(R.id.person_index_tv);
                idNumber = (TextView) travellerLayout.findViewById(R.id.id_number_tv);
                verticalImage = (ImageView) travellerLayout.findViewById(R.id.vertical_iv);

                // Only the last row shows vertical_iv; with 3 travellers that is the row for i =
                // 2.
                if (i == travellersList.size() - 1) {
                    verticalImage.setVisibility(View.VISIBLE);
                }

                travellers = travellersList.get(i);
                // The label is traveler_title followed by the 1-based position, so the second
                // traveller gets traveler_title + "2".
                personTag.setText(StringUtils.concat(view.getContext().getResources().getString(R.string.traveler_title),
                        String.valueOf(i + 1)));
                // The two name parts are joined with no separator between them.
                username.setText(travellers.getTravelerName() + travellers.getLastName());
                idNumber.setText(travellers.getIdNumber());

                rootTravel.addView(travellerLayout);
            }

        }

        // Added after the loop, so the contact block always sits below every traveller row.
        if (atHotelFlightOrderDetailRes != null) {
            contactPhone.setText(atHotelFlightOrderDetailRes.getContactNumber());
            contactEmail.setText(atHotelFlightOrderDetailRes.getEmail());
            rootTravel.addView(linearLayout);
        }

        view.setTravellerInforView(rootTravel);


    }

    /**
     * 填充价格明细;
     */
    public void addPriceDetail(ATOrderHotelRoomDetail orderHotelRoomDetail) {

        LinearLayout rootLinearLayout;

        // The price layout is always inflated and handed to setPriceDetail; with a null room
        // detail neither price row is touched.
        rootLinearLayout = (LinearLayout) View.inflate(view.getContext(), R.layout.order_detail_hotel_factoy_item, null);

        TextView childNumTV;
        TextView adultNumTV;
        RelativeLayout adultRelativeLayout;
        RelativeLayout childRelativeLayout;

        childNumTV = (TextView) rootLinearLayout.findViewById(R.id.child_num_tv);
        adultNumTV = (TextView) rootLinearLayout.findViewById(R.id.adult_num_tv);
        adultRelativeLayout = (RelativeLayout) rootLinearLayout.findViewById(R.id.adult_price_fact_rl);
        childRelativeLayout = (RelativeLayout) rootLinearLayout.findViewById(R.id.child_price_fact_rl);

        if (orderHotelRoomDetail != null) {

            int adultNum = orderHotelRoomDetail.getTotalAdult();
            int childNum = orderHotelRoomDetail.getTotalChild();

            // Each row reads unit_price, the unit price, multiply_with_space, then the head count;
            // for example, a unit adult price of 500 with 2 adults gives unit_price + "500" +
            // multiply_with_space + "2". A count of 0 leaves that row's visibility unchanged.
            if (adultNum != 0) {
                adultRelativeLayout.setVisibility(View.VISIBLE);
                adultNumTV.setText(StringUtils.concat(view.getContext().getResources().getString(R.string.unit_price),
                        String.valueOf(orderHotelRoomDetail.getUnitAdultPrice()),
                        view.getContext().getResources().getString(R.string.multiply_with_space),
                        String.valueOf(orderHotelRoomDetail.getTotalAdult())));
            }

            if (childNum != 0) {
                childRelativeLayout.setVisibility(View.VISIBLE);
                childNumTV.setText(StringUtils.concat(view.getContext().getResources().getString(R.string.unit_price),
                        String.valueOf(orderHotelRoomDetail.getUnitChildPrice()),
                        view.getContext().getResources().getString(R.string.multiply_with_space),
                        String.valueOf(orderHotelRoomDetail.getTotalChild())));
            }
        }

        view.setPriceDetail(rootLinearLayout);
    }

    public void addHotelView(ATOrderHotelDetail atOrderHotelDetail) {

        View rootLinearLayout;
        // Inflated even for a null hotel detail, in which case the layout is passed to
        // setHotelView without any text set.
        rootLinearLayout = View.inflate(view.getContext(), R.layout.order_detail_hotel_item, null);

        if (atOrderHotelDetail != null) {

            TextView hotelNameTv;
            TextView hotelTimeTv;
            TextView hotelRoomTv;

            hotelNameTv = (TextView) rootLinearLayout.findViewById(R.id.hotel_name_tv);
            hotelTimeTv = (TextView) rootLinearLayout.findViewById(R.id.hotel_time_tv);
            hotelRoomTv = (TextView) rootLinearLayout.findViewById(R.id.hotel_room_info_tv);
            // The room info row is made visible only on this non-null path.
            hotelRoomTv.setVisibility(View.VISIBLE);

            hotelNameTv.setText(atOrderHotelDetail.getHotelName());
            // Nights = number of calendar days between the check-in and checkout dates. For
            // example, check-in on day 1 at 14:00 and checkout on day 3 at 12:00 shows as 2.
            hotelTimeTv.setText(StringUtils.concat(DateUtils.formatDate((Object) DateUtils.parseDateTime(atOrderHotelDetail.getCheckinDate())),
                    ATApplication.getAppContext().getString(R.string.position),
                    ATApplication.getAppContext().getString(R.string.flight_hotel_nightdated),
                    DateUtils.formatDate((Object) DateUtils.parseDateTime(atOrderHotelDetail.getCheckoutDate())),
                    ATApplication.getAppContext().getString(R.string.position),
                    ATApplication.getAppContext().getString(R.string.exit),
                    String.valueOf(nightsBetween(DateUtils.parseDateTime(atOrderHotelDetail.getCheckinDate()).getTime(),
                            DateUtils.parseDateTime(atOrderHotelDetail.getCheckoutDate()).getTime())),
                    ATApplication.getAppContext().getString(R.string.multi_date),
                    ATApplication.getAppContext().getString(R.string.flight_hotel_hotel_night)));
            // Expects getRoomDetails() to be non-null. The line is the room label and room type
            // label, the room name, the position separator, the amount label, then the number of
            // rooms.
            hotelRoomTv.setText(StringUtils.concat(ATApplication.getAppContext().getString(R.string.flight_hotel_hotel_room),
                    ATApplication.getAppContext().getString(R.string.flight_hotel_hotel_room_type),
                    atOrderHotelDetail.getRoomDetails().getRoomName(),
                    ATApplication.getAppContext().getString(R.string.position),
                    ATApplication.getAppContext().getString(R.string.amount),
                    String.valueOf(atOrderHotelDetail.getRoomDetails().getNumRoom())));
        }
        view.setHotelView(rootLinearLayout);
    }


    public void addFlightView(ATFHFlightDetail atfhFlightDetail) {

        // Unlike the price and hotel builders, a null flight detail means setFlightView is never
        // called at all.
        if (atfhFlightDetail != null) {
            View flightView;
            flightView = View.inflate(view.getContext(), R.layout.order_detail_flight_item, null);

            TextView leaveDestinationTv;
            TextView leaveDateTv;
            TextView leaveTimeTv;
            TextView leaveIntervalTimeTv;//飞行总时长
            TextView backDestinationTv;
            TextView backDateTv;
            TextView backTimeTv;
            TextView backIntervalTimeTv;//飞行总时长
            TextView showTicketInformationTv;//查看机票信息;

            showTicketInformationTv = (TextView) flightView.findViewById(R.id.show_ticket_information);

            // The listener keeps this presenter and the flight detail, so tapping opens the ticket
            // detail screen for this flight.
            showTicketInformationTv.setOnClickListener(new FlightTicketClickListener(this, atfhFlightDetail));

            leaveDestinationTv = (TextView) flightView.findViewById(R.id.leave_destination_tv);
            leaveDateTv = (TextView) flightView.findViewById(R.id.leave_date_tv);
            leaveTimeTv = (TextView) flightView.findViewById(R.id.leave_time_tv);
            leaveIntervalTimeTv = (TextView) flightView.findViewById(R.id.leave_jet_lag_time_tv);
            backDestinationTv = (TextView) flightView.findViewById(R.id.back_destination_tv);
            backDateTv = (TextView) flightView.findViewById(R.id.back_date_tv);
            backTimeTv = (TextView) flightView.findViewById(R.id.back_time_tv);
            backIntervalTimeTv = (TextView) flightView.findViewById(R.id.back_jet_lag_time_tv);

            // The return route is the outbound route reversed: an outbound A to B is shown as A to
            // B, and the return as B to A.
            leaveDestinationTv.setText(StringUtils.concat(atfhFlightDetail.getCityNameFrom(),
                    ATApplication.getAppContext().getString(R.string.flight_to), atfhFlightDetail.getCityNameTo()));
            backDestinationTv.setText(StringUtils.concat(atfhFlightDetail.getCityNameTo(),
                    ATApplication.getAppContext().getString(R.string.flight_to), atfhFlightDetail.getCityNameFrom()));
            // The date and time views are each filled by parsing the same start-date string
            // separately; the leave and return legs follow the same pattern.
            leaveDateTv.setText(DateUtils.formatDate((Object) DateUtils.parseDateTime(atfhFlightDetail.getFlightLeaveStartDate())));
            leaveTimeTv.setText(DateUtils.formatTime(DateUtils.parseDateTime(atfhFlightDetail.getFlightLeaveStartDate())));
            leaveIntervalTimeTv.setText(atfhFlightDetail.getSegmentsLeaveTotalTravelTimeString());
            backDateTv.setText(DateUtils.formatDate((Object) DateUtils.parseDateTime(atfhFlightDetail.getFlightReturnStartDate())));
            backTimeTv.setText(DateUtils.formatTime(DateUtils.parseDateTime(atfhFlightDetail.getFlightReturnStartDate())));
            backIntervalTimeTv.setText(atfhFlightDetail.getSegmentsReturnTotalTravelTimeString());
            view.setFlightView(flightView);
        }

    }

    /**
     * 获取订单详情信息
     */
    public void loadOrderDetail() {

        // Does nothing when no view is attached.
        if (view != null) {
            ATFlightPayOrderDetailRequest orderDetailRequest = new ATFlightPayOrderDetailRequest();
            // The booking reference comes from the view's order id.
            orderDetailRequest.setBookingRefNo(view.getOrderId());

            // Cancels any earlier request so only the latest reply is delivered.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            ATAPIRequest<ATFlightPayOrderDetailRequest> atApiRequest = new ATAPIRequest<>();
            atApiRequest.setRequestObject(orderDetailRequest);
            // This code is the only difference in the request from loadOrderDetail's counterpart,
            // which sends FHT_ORDER_DETEAIL through the same getFlightHotelOrderDetail call.
            atApiRequest.setCode(ATAPICode.FLIGHT_HOTEL_ORDER_DETAIL.toString());
            atApiRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
            // Shown before subscribing; OrderDetailSubscriber hides it on completion or on error.
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            // The network work runs on the application's scheduler, and results are delivered on
            // the Android main thread so the subscriber can touch views directly.
            subscription = application.getNetworkService()
                    .getFlightHotelOrderDetail(atApiRequest)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailSubscriber(this));
        }

    }

    public void addTourView(List<ATTourDetails> tourDetailLandList) {

        // With an empty list, no container is built and setTourView is not called.
        if (!ListUtils.isEmpty(tourDetailLandList)) {
            LinearLayout rootTravel = new LinearLayout(view.getContext());//用于存储景点信息的容器;
            rootTravel.setOrientation(LinearLayout.VERTICAL);
            rootTravel.setBackgroundColor(view.getContext().getResources().getColor(R.color.superLight));
            rootTravel.setPadding(0, 0, 0, 0);

            // The title row sits at index 0, ahead of every tour row.
            View titleView = LayoutInflater.from(view.getContext()).inflate(R.layout.order_detail_tour_title_item, null);
            rootTravel.addView(titleView);

            ATTourDetails tourDetails;
            for (int i = 0; i < tourDetailLandList.size(); i++) {

                tourDetails = tourDetailLandList.get(i);
                // titleView is reused here to hold each tour's row.
                titleView = LayoutInflater.from(view.getContext()).inflate(R.layout.order_detail_tour_item, null);
                TextView tourNameTv = (TextView) titleView.findViewById(R.id.tour_name_tv);
                TextView tourTravelTimeTv = (TextView) titleView.findViewById(R.id.tour_travel_time_tv);
                TextView tourTravelSessionTv = (TextView) titleView.findViewById(R.id.tour_travel_session_tv);

                // The row reads the 1-based index, the position separator, then the tour name; for
                // example, the first tour gives "1" + position + name.
                tourNameTv.setText(StringUtils.concat(new String[]{String.valueOf(i + 1), view.getContext().getResources().getString(R.string.position), tourDetails.getTourName()}));
                // The session is only shown alongside a travel date; without a date, both the date
                // and session views are hidden.
                if (!StringUtils.isEmpty(tourDetails.getTravelDate())) {
                    tourTravelTimeTv.setText(DateUtils.formatTravelDate(DateUtils.parseDate(tourDetails.getTravelDate())));
                    tourTravelSessionTv.setText(getTourSessionText(tourDetails.getTourSession()));
                } else {
                    tourTravelTimeTv.setVisibility(View.GONE);
                    tourTravelSessionTv.setVisibility(View.GONE);
                }

                // Each insert at i + 1 keeps the rows after the title and in list order.
                rootTravel.addView(titleView, i + 1);
            }
            view.setTourView(rootTravel);
        }
    }

    private String getTourSessionText(String atTourSession) {
        // Compares the code against each ATTourSession constant's toString and returns that
        // constant's getValue. An unknown or null code falls through every branch and returns "".
        String values = "";
        if (ATTourSession.MORNING.toString().equals(atTourSession)) {
            values = ATTourSession.MORNING.getValue();
        } else if (ATTourSession.AFTERNOON.toString().equals(atTourSession)) {
            values = ATTourSession.AFTERNOON.getValue();
        } else if (ATTourSession.EVERYING.toString().equals(atTourSession)) {
            values = ATTourSession.EVERYING.getValue();
        } else if (ATTourSession.FULLDAY.toString().equals(atTourSession)) {
            values = ATTourSession.FULLDAY.getValue();
        }
        return values;
    }

    /**
     * Counts calendar days between two instants, ignoring the time of day.
     */
    private static long nightsBetween(long checkinMillis, long checkoutMillis) {
        // Rounding absorbs daylight-saving shifts: across a 23-hour day the midnight difference is
        // 23/24 ≈ 0.96 days, and across a 25-hour day it is ≈ 1.04, and both round to 1. A
        // checkout before check-in gives a negative count.
        return Math.round((startOfDay(checkoutMillis) - startOfDay(checkinMillis)) / (double) (1000 * 60 * 60 * 24));
    }

    /**
     * Truncates to midnight in the default time zone of Calendar.getInstance(), so the night count
     * follows local calendar days.
     */
    private static long startOfDay(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * 获取机酒景订单详情信息
     */
    public void loadFhtOrderDetail() {

        // Same flow as loadOrderDetail, but the reply goes to OrderDetailReloadSubscriber instead
        // of OrderDetailSubscriber.
        if (view != null) {
            ATFlightPayOrderDetailRequest orderDetailRequest = new ATFlightPayOrderDetailRequest();
            orderDetailRequest.setBookingRefNo(view.getOrderId());

            if (subscription != null) {
                subscription.unsubscribe();
            }
            ATAPIRequest<ATFlightPayOrderDetailRequest> atApiRequest = new ATAPIRequest<>();
            atApiRequest.setRequestObject(orderDetailRequest);
            // This request code is what sets it apart from loadOrderDetail; both use the same
            // network service method.
            atApiRequest.setCode(ATAPICode.FHT_ORDER_DETEAIL.toString());
            atApiRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            // Writes the shared subscription field, so calling either load method cancels the
            // other's pending request.
            subscription = application.getNetworkService()
                    .getFlightHotelOrderDetail(atApiRequest)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailReloadSubscriber(this));
        }

    }

}
