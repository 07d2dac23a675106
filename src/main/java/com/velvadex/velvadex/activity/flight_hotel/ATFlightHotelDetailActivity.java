/*
 * Shows one flight-plus-hotel package. It asks the presenter for the detail, then fills the
 * outbound and return flight blocks, the hotel card, the room list and the total price, and lets
 * the user expand a price panel. The search bean and room list arrive through the intent; without
 * them the screen closes at once. Results from child screens that change the flight (request 101)
 * or the hotel and room (300) replace flightDetail, the airway ids, hotelInfo and roomIndex, and a
 * flight change sends a fresh request built from them. A result code of 200 opens the order screen
 * with the current selection.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter2.RoomSelectAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.enumerations.ATPassengerTypeEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelDetailRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.flighthoteldetail.FlightHotelDetailCallback;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelPrice;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;
import com.velvadex.velvadex.presenter.flighthotel.FlightHotelDetailPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ATDetailListView;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATFlightHotelDetailActivity extends ATTitleActivity implements FlightHotelDetailCallback {

    @Bind(R.id.depatureTime)
    TextView depatureTime;
    @Bind(R.id.dataBack)
    TextView dataBackTv;
    @Bind(R.id.adultChild)
    TextView adultChild;
    @Bind(R.id.changeFlight)
    TextView changeFlight;
    @Bind(R.id.upImageView)
    ImageView upImageView;
    @Bind(R.id.depaturell)
    View depaturell;
    @Bind(R.id.backll)
    View backll;
    @Bind(R.id.hotelLl)
    View hotelLl;
    @Bind(R.id.hotel_list_listView)
    ATDetailListView hotelListView;
    @Bind(R.id.book)
    View book;
    @Bind(R.id.changeHotel)
    View changeHotel;
    @Bind(R.id.opeenDetail)
    View opeenDetail;
    @Bind(R.id.scroll_view)
    View scrollView;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.detailLayout)
    LinearLayout detailLayout;
    @Bind(R.id.grayFrameLayout)
    FrameLayout grayFrameLayout;

    @Bind(R.id.priceRl)
    View priceRl;
    @Bind(R.id.priceDiv)
    View priceDiv;
    RoomSelectAdapter roomAdapter;
    private FlightHotelDetailPresenter presenter;
    private Dialog loadingDialog;
    private ImageView headerIcon;
    private TextView cityFromTv;
    private TextView cityToTv;

    View priceDetailView;
    /**
     * True while the price panel is open. onKeyDown reads it so that back collapses the panel
     * first.
     */
    boolean detailExpanded;

    ATFHFlightDetail flightDetail;
    ATFlightHotelInfo hotelInfo;
    /**
     * Room position handed to RoomSelectAdapter, -1 until a hotel choice result supplies one.
     */
    int roomIndex = -1;
    private int pendingCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flighthotel_detail);

        // Views must be bound before requestDetail, which changes the visibility of scrollView and
        // the price bar.
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelDetail");

        // Both extras are required. A missing search bean or an empty room list ends the activity
        // before the presenter exists, which is why onDestroy checks presenter for null.
        roomDetails = (List<ATRoomDetail>) getIntent().getSerializableExtra("roomInfos");
        searchBean = (ATFlightHotelTransmission<ATHTRoomData>) getIntent().getSerializableExtra("at_flight_search_bean");
        if (searchBean == null || ListUtils.isEmpty(roomDetails)) {
            finish();
            return;
        }
        // The presenter reports back through the callback methods below (onResponse, onError,
        // onErrorPage and the loading pair), so setView must precede the first load.
        presenter = new FlightHotelDetailPresenter();
        presenter.setView(this);
        requestDetail();

        // initViews runs after the request is sent and reads only the intent data, so it does not
        // depend on the response.
        hideTitleBar();
        initViews();
    }

    private void initViews() {
        cityFromTv = (TextView) findViewById(R.id.cityFrom);
        cityToTv = (TextView) findViewById(R.id.cityTo);
        headerIcon = (ImageView) findViewById(R.id.headerIcon);
        headerIcon.setImageResource(R.drawable.at_list_right_icon);

        cityFromTv.setText(searchBean.cityNameFrom);
        cityToTv.setText(searchBean.cityNameTo);

        findViewById(R.id.at_flight_search_back).setOnClickListener(new FinishClickListener(this));
    }

    private void bindData() {
        // Called only from a successful onResponse, so flightDetail and hotelInfo hold the latest
        // response. fillHotelInfo also builds the room adapter and the total price.
        bindFlightSegments();

        fillHotelInfo();

        hideError();
        setListeners();
        depatureTime.setText(String.format(getResources().getString(R.string.flighthotel_departure),
                DateUtils.formatDisplayDate(flightDetail.getFlightLeaveStartDate())));
        dataBackTv.setText(String.format(getResources().getString(R.string.flighthotel_returntrip),
                DateUtils.formatDisplayDate(flightDetail.getFlightReturnStartDate())));

        // Builds the travellers line from up to three parts. For example, 2 adults, a child count
        // of "1" and one room entry give adult text + child text + room text, while a child count
        // of "0" drops the middle part. numOfChild is parsed as an int, so a non-numeric value
        // throws here.
        String str1 = String.format(getResources().getString(R.string.flighthotel_adult_with_tag), String.valueOf(searchBean.numOfAdult));
        String str2 = "";
        if (Integer.parseInt(searchBean.numOfChild) > 0) {
            str2 = StringUtils.concat(new String[]{str1, String.format(getString(R.string.flighthotel_child_with_tag), searchBean.numOfChild)});
        } else {
            str2 = str1;
        }
        String str3 = StringUtils.concat(new String[]{str2, String.format(getString(R.string.flighthotel_room), String.valueOf(searchBean.roomInfo.size()))});
        adultChild.setText(str3);

        // Undoes the INVISIBLE set by requestDetail now that the content is filled.
        scrollView.setVisibility(View.VISIBLE);
        priceRl.setVisibility(View.VISIBLE);
        priceDiv.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        // Listeners are attached only after data has arrived, and each handler is a separate class
        // built from this activity.
        hotelLl.setOnClickListener(new OpenHotelDetailListener(this));
        changeHotel.setOnClickListener(new FlightHotelHotelListListener(this));
        book.setOnClickListener(new FlightHotelOrderClickListener(this));
        adultChild.setOnClickListener(new AdultChildClickListener(this));
        changeFlight.setOnClickListener(new FlightChangeClickListener(this));
        findViewById(R.id.at_flight_ticket_detail_view)
                .setOnClickListener(new FlightTicketDetailClickListener(this));
        opeenDetail.setOnClickListener(new ExpandDetailClickListener(this));
    }

    /**
     * Fills the price panel rows from priceDetailView and from selectedRoom, which
     * updateTotalPrice sets. Both must be non-null before this runs, and the child row is hidden
     * when numOfChild parses to 0.
     */
    final void fillPriceDetails() {
        TextView tvAdultNumber = (TextView) priceDetailView
                .findViewById(R.id.at_flight_price_adultNum);
        TextView tvChildNumber = (TextView) priceDetailView
                .findViewById(R.id.at_flight_price_childNum);
        TextView tvAdultPrice = (TextView) priceDetailView
                .findViewById(R.id.at_flight_price_adultTotal);
        TextView tvChildPrice = (TextView) priceDetailView
                .findViewById(R.id.at_flight_price_childTotal);
        ((RelativeLayout) priceDetailView.findViewById(R.id.at_flight_price_child))
                .setVisibility(Integer.parseInt(searchBean.numOfChild) == 0 ? View.GONE : View.VISIBLE);


        // Each price whose category equals the adult value fills the adult row as price sign,
        // amount, multiply sign and adult count; for example, amount 800 with 2 adults reads price
        // + "800" + multiply + "2". Every other category fills the child row. A later entry of the
        // same kind overwrites an earlier one, and an empty list leaves both rows unchanged.
        List<ATFlightHotelPrice> array = selectedRoom.getPrices();
        if (!ListUtils.isEmpty(array)) {
            for (int i = 0; i < array.size(); i++) {
                ATFlightHotelPrice item = array.get(i);
                if (item.getCategory() == ATPassengerTypeEnum.ADULT.getValue()) {
                    tvAdultPrice.setText(StringUtils.concat(new String[]{getString(R.string.car_price),
                            String.valueOf(item.getAmount()), getString(R.string.car_mul),
                            searchBean.numOfAdult}));
                } else {
                    tvChildPrice.setText(StringUtils.concat(new String[]{getString(R.string.car_price),
                            String.valueOf(item.getAmount()), getString(R.string.car_mul),
                            searchBean.numOfChild}));
                }
            }
        }
    }

    /**
     * Clears the flag first so that a second back press is handled normally. The animation
     * listener is attached after startAnimation, and what happens when the collapse ends is left
     * to DetailCollapseAnimationListener.
     */
    final void collapseDetail() {
        detailExpanded = false;
        Animation collapseAnim = AnimationUtils.loadAnimation(this, R.anim.at_ticket_pay_not_need_last_collapse);
        detailLayout.startAnimation(collapseAnim);
        collapseAnim.setAnimationListener(new DetailCollapseAnimationListener(this));
        rotateArrow(upImageView, 180, 0);
    }

    /**
     * The panel and the gray overlay are made visible before the animation starts so that the
     * animation is seen. The arrow turns from 0 to 180 degrees, and collapseDetail turns it back.
     */
    final void expandDetail() {
        detailExpanded = true;
        detailLayout.setVisibility(View.VISIBLE);
        grayFrameLayout.setVisibility(View.VISIBLE);
        detailLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.at_ticket_pay_need_more_amount_collapse));
        rotateArrow(upImageView, 0, 180);
    }

    @OnClick(R.id.grayFrameLayout)
    void dismissFrameLayout(View view) {
        collapseDetail();
    }

    /**
     * Pivots at the view's centre (0.5 of its own width and height) for 500 ms. setFillAfter keeps
     * the final angle after the animation ends, so the arrow stays flipped until the opposite
     * rotation runs.
     */
    private void rotateArrow(View view, float fromDegrees, float toDegrees) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is open, back only collapses it and reports the key as not handled,
        // without calling super. Otherwise the normal back behaviour applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && detailExpanded) {
            collapseDetail();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelDetail");

        // presenter is null when onCreate finished early because of missing extras.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupHotelList() {
        // Copies the hotel's rooms into a new list, so the adapter's list object is separate from
        // hotelInfo's. A new adapter is built on every call and picks up the current roomIndex.
        setTitle(getString(R.string.booking_bid_ensurebooking));
        List<ATFlightHotelRoom> allRooms = new ArrayList<ATFlightHotelRoom>();
        allRooms.addAll(hotelInfo.getRooms());
        roomAdapter = new RoomSelectAdapter(this, allRooms, roomIndex, false);
        hotelListView.setAdapter(roomAdapter);
    }

    private void requestDetail() {
        // Without a network, the screen shows the Wi-Fi error and sends nothing. Otherwise the
        // content and price bar are hidden until bindData shows them again after a successful
        // response.
        if (NetworkUtils.isNetworkAvailable(this)) {
            scrollView.setVisibility(View.INVISIBLE);
            priceRl.setVisibility(View.INVISIBLE);
            priceDiv.setVisibility(View.INVISIBLE);
            presenter.loadFlightHotelDetail(buildDetailRequest(), false);
        } else {
            showWifiError();
        }
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightHotelDetailResponse> response) {
        // On success, the airway ids are kept for the next buildDetailRequest, and the response's
        // flight and hotel replace any earlier ones before everything is redrawn. On failure only
        // the server message is shown, and the previous data stays.
        if (response.isSuccess()) {
            detailResponse = response.getData();
            airwayCacheId = detailResponse.getAirwayCacheID();
            airwaySetId = detailResponse.getAirwaySetID();
            flightDetail = detailResponse.getFlightInfo();
            hotelInfo = detailResponse.getHotelInfo();
            detailResponse.getHotelInfo();
            bindData();
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }

    private void fillHotelInfo() {
        // Does nothing when the hotel has no rooms, which also skips the room list and the total
        // price. It runs again after a new hotel is chosen, so each optional view is first reset
        // to VISIBLE and then hidden again as needed.
        if (!ListUtils.isEmpty(hotelInfo.getRooms())) {
            ImageView iconIv = (ImageView) hotelLl.findViewById(R.id.at_flight_hotel_iconIv);
            Glide.with(this).load(hotelInfo.getHotelPictureURL()).placeholder(R.drawable.hotel_icon_default_small).error(R.drawable.hotel_icon_default_small).into(iconIv);

            TextView tv = (TextView) hotelLl.findViewById(R.id.at_flight_hotel_nameTv);
            TextView hotelName = (TextView) findViewById(R.id.hotel_name);
            TextView tvDetail = (TextView) hotelLl.findViewById(R.id.at_flight_hotel_nameDetailTv);
            TextView tvBook = (TextView) hotelLl.findViewById(R.id.at_flight_hotel_nameBookTv);
            TextView ratingNumberTv = (TextView) hotelLl.findViewById(R.id.at_flight_hotel_ratingNumberTv);
            View wifiLl = hotelLl.findViewById(R.id.at_flight_hotel_wifiLl);
            hotelLl.findViewById(R.id.at_flight_hotel_cancelLl);
            TextView place = (TextView) hotelLl.findViewById(R.id.at_flight_hotel_place);
            hotelName.setVisibility(View.VISIBLE);
            ratingNumberTv.setVisibility(View.VISIBLE);
            tvBook.setVisibility(View.VISIBLE);
            place.setVisibility(View.VISIBLE);

            // With both names, the locale name is followed by the formatted other name. With only
            // one, that one is shown. With neither, the view keeps its space but is invisible.
            if (!StringUtils.isEmpty(hotelInfo.getHotelName())
                    && !StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                hotelName.setText(StringUtils.concat(new String[]{hotelInfo.getHotelNameLocale(),
                        String.format(getString(R.string.flight_hotel_name), hotelInfo.getHotelName())}));
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                hotelName.setText(hotelInfo.getHotelNameLocale());
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelName())) {
                hotelName.setText(hotelInfo.getHotelName());
            } else {
                hotelName.setVisibility(View.INVISIBLE);
            }

            // Rating, reviews and location are hidden when empty. The review line is hidden only
            // for the exact string "0".
            if (hotelInfo.getStarRating() == null || hotelInfo.getStarRating().length() < 1) {
                ratingNumberTv.setVisibility(View.GONE);
            } else {
                ratingNumberTv.setText(AppUtils.getStarText(this, hotelInfo.getStarRating()));
            }
            if ("0".equals(hotelInfo.getHotelReviewCount())) {
                tvBook.setVisibility(View.GONE);
            } else {
                tvBook.setText(String.format(getResources().getString(R.string.at_hotel_ratingNumberTvStr), hotelInfo.getHotelReviewCount()));
            }

            if (hotelInfo.getLocation() == null || hotelInfo.getLocation().length() <= 0) {
                place.setVisibility(View.GONE);
            } else {
                place.setText(hotelInfo.getLocation());
            }

            // A Wi-Fi flag of 0 hides the free Wi-Fi mark, and any other value shows it.
            wifiLl.setVisibility(hotelInfo.getIsFreeWiFi() == 0 ? View.GONE : View.VISIBLE);

            // The adapter must exist before updateTotalPrice runs, because it asks the adapter for
            // the selected room.
            setupHotelList();
            updateTotalPrice();
        }
    }

    private void bindFlightSegments() {
        // Each direction's block is hidden when its segment list is empty, and filled by
        // bindSegmentView otherwise.
        if (flightDetail == null) {
            return;
        }
        if (ListUtils.isEmpty(flightDetail.getSegmentsLeave()) || flightDetail.getSegmentsLeave().size() == 0) {
            depaturell.setVisibility(View.GONE);
        } else {
            bindSegmentView(depaturell, true);

        }
        if (ListUtils.isEmpty(flightDetail.getSegmentsReturn()) || flightDetail.getSegmentsReturn().size() == 0) {
            backll.setVisibility(View.GONE);
        } else {
            bindSegmentView(backll, false);

        }
    }

    /**
     * Fills one trip block from either the leave or the return segments. The first segment
     * supplies the departure date, weekday, time, airport, carrier and flight number, and the last
     * supplies the arrival time and airport. The two branches differ only in which list, share
     * flag, total travel time and day offset they read.
     */
    private void bindSegmentView(View view, boolean isDepatu) {
        ImageView isDepatuImg = (ImageView) view.findViewById(R.id.at_flight_result_trip_IsDepatuImage);
        TextView startDate = (TextView) view.findViewById(R.id.at_flight_result_trip_DepatuDate);
        TextView startWeek = (TextView) view.findViewById(R.id.at_flight_result_trip_DepatuWeek);
        TextView startEndAir = (TextView) view.findViewById(R.id.at_flight_result_trip_StartEndAir);
        view.findViewById(R.id.at_flight_trip_sharedFlight).setVisibility(View.GONE);
        TextView startTime = (TextView) view.findViewById(R.id.at_flight_result_trip_StartTime);
        TextView startAirport = (TextView) view.findViewById(R.id.at_flight_result_trip_StartAirport);
        TextView totalTime = (TextView) view.findViewById(R.id.at_flight_result_trip_totalTime);
        TextView tripInclude = (TextView) view.findViewById(R.id.at_flight_result_trip_tripType);
        TextView endTime = (TextView) view.findViewById(R.id.at_flight_result_trip_endTime);
        TextView Daydifference = (TextView) view.findViewById(R.id.at_flight_result_trip_Daydifference);
        TextView endAirport = (TextView) view.findViewById(R.id.at_flight_result_trip_endAirport);

        TextView airPortLogo = (TextView) view.findViewById(R.id.at_flight_trip_flightLogo);
        TextView flightNo = (TextView) view.findViewById(R.id.at_flight_trip_flightNo);
        TextView planeName = (TextView) view.findViewById(R.id.at_flight_trip_planeName);

        TextView arriveStop = (TextView) view.findViewById(R.id.arriveStop);
        String depatuCityName;
        String arrivalCityName;
        ATFlightLeaveOrReturnInfo departureFlight;
        boolean sameAirline = true;
        if (isDepatu) {
            // A share flag of 0 hides the shared-flight mark and its label.
            if (flightDetail.getIsLeaveShareFlight() == 0) {
                view.findViewById(R.id.at_flight_select_shared).setVisibility(View.GONE);
                view.findViewById(R.id.at_flight_select_sharedTv).setVisibility(View.GONE);
            }
            departureFlight = flightDetail.getSegmentsLeave().get(0);

            depatuCityName = departureFlight.getCityNameFrom();
            arrivalCityName = departureFlight.getCityNameTo();
            startEndAir.setText(String.format(getResources().getString(R.string.flightticket_departure_arrival), depatuCityName, arrivalCityName));
            // With more than one segment, the route runs from the first origin to the last
            // destination, and the first segment's destination is shown as the stop. Carrier names
            // are gathered without duplicates; for example, carriers A, B, A give [A, B], size 2,
            // so sameAirline becomes false.
            if (flightDetail.getSegmentsLeave().size() > 1) {
                //Detect different airline
                List<String> airlines = new ArrayList<String>();
                for (ATFlightLeaveOrReturnInfo s : flightDetail.getSegmentsLeave()) {
                    if (!airlines.contains(s.getAirCorpName())) {
                        airlines.add(s.getAirCorpName());
                    }
                }
                sameAirline = (airlines.size() <= 1);
                depatuCityName = departureFlight.getCityNameFrom();
                arrivalCityName = flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1).getCityNameTo();
                startEndAir.setText(String.format(getResources().getString(R.string.flightticket_departure_arrival), depatuCityName, arrivalCityName));
                tripInclude.setText(departureFlight.getCityNameTo());
            } else {
                ((ImageView) view.findViewById(R.id.at_flight_select_lianhangImg)).setImageResource(R.drawable.arrow);
                // A direct flight gets the plain arrow and hides the stop text while keeping its
                // space.
                tripInclude.setVisibility(View.INVISIBLE);
            }
            totalTime.setText(flightDetail.getSegmentsLeaveTotalTravelTimeString());
            // A positive day offset shows as the add string, the number and the date string, so an
            // offset of 1 shows "1" between them. Zero or less hides it.
            if (flightDetail.getFlightLeaveSpacingDay() > 0) {
                Daydifference.setVisibility(View.VISIBLE);
                Daydifference.setText(StringUtils.concat(new String[]{getResources().getString(R.string.add),
                        String.valueOf(flightDetail.getFlightLeaveSpacingDay()),
                        getResources().getString(R.string.date)}));
            } else {
                Daydifference.setVisibility(View.INVISIBLE);
            }

            // Arrival time and airport come from the last segment, so a connecting trip shows its
            // final arrival.
            endTime.setText(DateUtils.formatTime(DateUtils.parseDate(flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1).getArriveDate())));
            String TermArriveStr = flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1).getTermArrive();
            String airportNameArriveStr = flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1).getAirportNameTo();
            endAirport.setText(StringUtils.concat(new String[]{airportNameArriveStr, TermArriveStr}));

        } else {
            if (flightDetail.getIsReturnShareFlight() == 0) {
                view.findViewById(R.id.at_flight_select_shared).setVisibility(View.GONE);
                view.findViewById(R.id.at_flight_select_sharedTv).setVisibility(View.GONE);
            }
            departureFlight = flightDetail.getSegmentsReturn().get(0);
            depatuCityName = departureFlight.getCityNameFrom();
            arrivalCityName = departureFlight.getCityNameTo();
            startEndAir.setText(String.format(getResources().getString(R.string.flightticket_departure_arrival), depatuCityName, arrivalCityName));
            // Same multi-segment rule as the outbound branch, applied to the return list.
            if (flightDetail.getSegmentsReturn().size() > 1) {
                //Detect different airline
                List<String> airlines = new ArrayList<String>();
                for (ATFlightLeaveOrReturnInfo s : flightDetail.getSegmentsReturn()) {
                    if (!airlines.contains(s.getAirCorpName())) {
                        airlines.add(s.getAirCorpName());
                    }
                }
                sameAirline = (airlines.size() <= 1);
                depatuCityName = departureFlight.getCityNameFrom();
                arrivalCityName = flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1).getCityNameTo();
                startEndAir.setText(String.format(getResources().getString(R.string.flightticket_departure_arrival), depatuCityName, arrivalCityName));
                tripInclude.setText(departureFlight.getCityNameTo());
            } else {
                ((ImageView) view.findViewById(R.id.at_flight_select_lianhangImg)).setImageResource(R.drawable.arrow);
                tripInclude.setVisibility(View.INVISIBLE);
            }
            totalTime.setText(flightDetail.getSegmentsReturnTotalTravelTimeString());
            // Same day-offset rule as outbound, using the return offset.
            if (flightDetail.getFlightReturnSpacingDay() > 0) {
                Daydifference.setVisibility(View.VISIBLE);
                Daydifference.setText(StringUtils.concat(new String[]{getResources().getString(R.string.add),
                        String.valueOf(flightDetail.getFlightReturnSpacingDay()),
                        getResources().getString(R.string.date)}));
            } else {
                Daydifference.setVisibility(View.INVISIBLE);
            }

            // Same last-segment rule as the outbound branch.
            endTime.setText(DateUtils.formatTime(DateUtils.parseDate(flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1).getArriveDate())));
            String TermArriveStr = flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1).getTermArrive();
            String airportNameArriveStr = flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1).getAirportNameTo();
            endAirport.setText(StringUtils.concat(new String[]{airportNameArriveStr, TermArriveStr}));

        }
        // The stop-count view is always hidden on this screen.
        arriveStop.setVisibility(View.GONE);

        // When carriers differ, the first carrier's name is followed by the joint-carrier string.
        if (sameAirline) {
            airPortLogo.setText(departureFlight.getAirCorpName());
        } else {
            airPortLogo.setText(StringUtils.concat(new String[]{departureFlight.getAirCorpName(),
                    getString(R.string.air_lianhang)}));
        }
        // The carrier code and flight number are joined with no separator.
        flightNo.setText(departureFlight.getAirCorpCode() + departureFlight.getFlightNo());
        planeName.setText(departureFlight.getPlaneName());
        startDate.setText(DateUtils.formatDisplayDate(departureFlight.getDepartDate()));
        startWeek.setText(DateUtils.getWeekdayName(this, DateUtils.parseDate(departureFlight.getDepartDate())));
        startTime.setText(DateUtils.formatTime(DateUtils.parseDate(departureFlight.getDepartDate())));


        String terminalNumber = departureFlight.getTermDepart();
        String airportNameStr = departureFlight.getAirportNameFrom();
        startAirport.setText(StringUtils.concat(new String[]{airportNameStr, terminalNumber}));

        isDepatuImg.setImageResource(isDepatu ?
                R.drawable.at_flight_result_trip_deputa : R.drawable.at_flight_result_trip_return);
        // The carrier logo loads into the block's icon, with the small default hotel icon used as
        // placeholder and on error.
        Glide.with(this).load(departureFlight.getAirwayLogo()).placeholder(R.drawable.hotel_icon_default_small)
                .error(R.drawable.hotel_icon_default_small).
                into((ImageView) view.findViewById(R.id.iconIv));
    }

    /**
     * On the first call, flightDetail and hotelInfo are still null, so only dates, cities and
     * rooms are sent. After a response or a flight change, the chosen hotel id and the flight and
     * airway ids are added.
     */
    private ATAPIRequest buildDetailRequest() {
        ATAPIRequest atapiRequest = new ATAPIRequest();
        ATFlightHotelDetailRequest request = new ATFlightHotelDetailRequest();

        // startTime and returnTime are strings holding long values, so a non-numeric value throws
        // NumberFormatException.
        request.setReturnDate(DateUtils.formatDate(Long.parseLong(searchBean.returnTime)));
        request.setDepartDate(DateUtils.formatDate(Long.parseLong(searchBean.startTime)));
        request.setCityCodeFrom(searchBean.startCityCode);
        request.setCityCodeTo(searchBean.endCityCode);
        request.setRoomDetails(getRoomDetails());
        if (hotelInfo != null && !StringUtils.isEmpty(hotelInfo.getHotelID())) {
            request.setSelectedHotelID(hotelInfo.getHotelID());
        }
        if (flightDetail != null) {
            request.setFlightCacheID(flightDetail.getCacheID());
            request.setFlightSetID(flightDetail.getSetID());
            // The stored airway set and cache ids are sent as the airway ids.
            request.setAirwaySetID(airwaySetId);
            request.setAirwayCacheID(airwayCacheId);
        }
        atapiRequest.setRequestObject(request);
        atapiRequest.setCode(ATAPICode.FLIGHT_HOTEL_DETAIL_REQUEST.toString());
        return atapiRequest;
    }

    private List<ATRoomDetail> roomDetails;
    ATFlightHotelTransmission<ATHTRoomData> searchBean;
    private ATFlightHotelDetailResponse detailResponse;
    /**
     * Stays -1 until set by a response or a flight change result.
     */
    int airwaySetId = -1;

    /**
     * Returns the list read from the intent itself; it is also sent in the request and passed on
     * to the order screen.
     */
    final List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // The error page's retry reloads the detail using the current request state.
        requestDetail();
    }

    @Override
    public void onError(Throwable e) {
        // Any failure from the presenter is shown as the network error view.
        showWifiError();
    }

    @Override
    public void initContent() {
    }

    /**
     * Reads the adapter's current selection into selectedRoom. With no selection, the total text
     * keeps its previous value.
     */
    public void updateTotalPrice() {
        selectedRoom = roomAdapter.getSelectedRoom();
        if (selectedRoom != null) {
            totalPrice.setText(String.format(getString(R.string.shopping_total_detial),
                    String.valueOf(getTotalAmount())));
        }
    }

    /**
     * Hotel price from the hotel choice result, 0 when the extra is missing.
     */
    int hotelPrice = 0;

    /**
     * Assumes selectedRoom is non-null, which updateTotalPrice checks before calling.
     */
    final int getTotalAmount() {
        return selectedRoom.getTotalAmount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Flight change: the new flight and its airway ids replace the current ones, with -1 when
        // an id extra is missing. A new detail request is then sent so the hotel and price reflect
        // the change. A null flight leaves everything as it was.
        if (requestCode == 101 && data != null) {
            ATFHFlightDetail returned = (ATFHFlightDetail) data.getExtras()
                    .getSerializable("flightticket");
            if (returned != null) {
                airwayCacheId = data.getIntExtra("airCacheId", -1);
                airwaySetId = data.getIntExtra("airSetId", -1);
                flightDetail = returned;
                requestDetail();
            }
        }
        // Hotel and room choice: chooseRoom is parsed as an int, so a missing or non-numeric value
        // throws. The new hotel replaces hotelInfo, and when present the hotel card and room list
        // are rebuilt with the new roomIndex. No new request is sent.
        if (requestCode == 300 && data != null) {
            Bundle bundle = data.getExtras();
            String roomIdxStr = bundle.getString("chooseRoom");
            roomIndex = Integer.parseInt(roomIdxStr);

            hotelPrice = data.getIntExtra("hotelPrice", 0);
            hotelInfo = (ATFlightHotelInfo) bundle.getSerializable("chooseHotel");
            if (hotelInfo != null) {
                fillHotelInfo();
            }
        }
        // Checked for any request code, independently of the branches above. One result can
        // therefore both update the data and open the order screen with the current flight, hotel,
        // selected room and room list.
        if (resultCode == 200) {
            Intent intent = new Intent(this,
                    ATFlightHotelOrderActivity.class);
            Bundle data2 = new Bundle();
            data2.putSerializable("flightticket", flightDetail);
            data2.putSerializable("at_flight_search_bean", searchBean);
            data2.putSerializable("hotelInfos", hotelInfo);
            data2.putSerializable("selectRoomInfo", roomAdapter.getSelectedRoom());
            data2.putSerializable("roomInfos", (Serializable) getRoomDetails());
            intent.putExtras(data2);
            startActivity(intent);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new loading dialog is made only when none exists or the current one is not showing, so
        // repeated calls do not stack dialogs.
        if(loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses and drops the dialog so that the next showLoading creates a fresh one.
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    /**
     * Room chosen in the adapter at the last updateTotalPrice, read by fillPriceDetails and
     * getTotalAmount.
     */
    private ATFlightHotelRoom selectedRoom;
    /**
     * Stays -1 until set by a response or a flight change, and is sent as the airway cache id.
     */
    int airwayCacheId = -1;
}
