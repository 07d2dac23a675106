/*
 * Shows one flight, hotel and tour package built from an earlier search and lets the user adjust
 * it before booking. onCreate reads the search bean, room details and package from the intent and
 * asks the presenter for the package detail. The presenter answers through the FhtDetailCallback
 * methods: onResponse stores the flight, hotel and tours, renders them and then asks for prices,
 * and onDetailPrice replaces the room list and renders again. Flight and hotel changes come back
 * through onActivityResult and lead to re-rendering, while a result code of 200 opens the order
 * screen with the current selections. flightDetail, hotelInfo, selectedRoom and the two adapters
 * are shared state that later requests read, so the order in which they are filled matters.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelOrderActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.adapter2.RoomSelectAdapter;
import com.velvadex.velvadex.adapter.tour.TourPackageAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.enumerations.ATPassengerTypeEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTFlightHotelDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATPriceRequest;
import com.velvadex.velvadex.api.request.fht.ATTourFH;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.fht.FhtDetailCallback;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATDetailPriceResponse;
import com.velvadex.velvadex.model.fht.ATFHTDetailResponse;
import com.velvadex.velvadex.model.fht.ATTourFromPackage;
import com.velvadex.velvadex.model.fht.ATTourInfoToOrder;
import com.velvadex.velvadex.model.fht.ATTourSession;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelPrice;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;
import com.velvadex.velvadex.presenter.fht.FlightHotelDetailPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ATDetailListView;
import com.velvadex.velvadex.widget.filter.TourSessionDialog;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity serves as the presenter's view: attachView(this) in onCreate registers it and
 * detachView in onDestroy releases it.
 */
public class ATFHTDetailActivity extends ATTitleActivity implements FhtDetailCallback {

    /**
     * Set only in onResponse. buildTourFhList reads its tours, so it relies on a successful first
     * detail response.
     */
    private ATFHTDetailResponse detailResponse;
    private ATFlightHotelDetailResponse hotelDetailResponse;

    private List<ATTourFromPackage> tours;
    /**
     * Replaced by the first detail response, by a flight change result and by the flight detail
     * reply. Later requests take their cache and set IDs from it.
     */
    ATFHFlightDetail flightDetail;
    ATFlightHotelInfo hotelInfo;
    private ATFlightHotelRoom selectedRoom;

    private TextView cityFromView, cityToView;
    private ImageView flightIconView;

    int packageId;
    String packageName;
    private List<ATTourFH> tourFhList;
    /**
     * Stays -1 until a hotel screen returns a room choice under request code 300, and is passed to
     * the room adapter as its initial selection.
     */
    int chosenRoomIndex = -1;

    int hotelPrice = 0;
    private Dialog loadingDialog;

    /**
     * Both airway IDs hold -1 until the detail response or a flight change result supplies values.
     */
    private int airwayCacheId = -1;
    private int airwaySetId = -1;

    private FlightHotelDetailPresenter presenter;

    /**
     * True from expandDetail until collapseDetail; onKeyDown reads it so that back closes the
     * panel first.
     */
    boolean isDetailShown;

    @Bind(R.id.depature_time)
    TextView depatureTime;
    @Bind(R.id.databack_tv)
    TextView dataBackTv;
    @Bind(R.id.adult_child)
    TextView adultChild;
    @Bind(R.id.change_flight)
    TextView changeFlight;
    @Bind(R.id.up_image_view)
    ImageView upImageView;
    @Bind(R.id.depature_ll)
    View depaturell;
    @Bind(R.id.back_ll)
    View backll;
    @Bind(R.id.hotel_ll)
    View hotelLl;
    @Bind(R.id.hotel_listView)
    ATDetailListView hotelListView;
    @Bind(R.id.book)
    View book;
    @Bind(R.id.change_hotel)
    View changeHotel;

    @Bind(R.id.opeenDetial)
    View opeenDetail;

    @Bind(R.id.scroll_view)
    View scrollView;

    @Bind(R.id.total_price)
    TextView totalPrice;

    @Bind(R.id.tour_listView)
    ATDetailListView tourListView;

    @Bind(R.id.detail_ll)
    LinearLayout detailLayout;
    @Bind(R.id.detail_gray_ll)
    FrameLayout grayFrameLayout;
    @Bind(R.id.price_rl)
    View priceRl;
    @Bind(R.id.price_divider)
    View priceDiv;

    /**
     * The search the user came from. onCreate finishes the activity when it is missing, so the
     * rendering and request code reads it without null checks.
     */
    ATFlightHotelTransmission<ATHTRoomData> searchBean;
    RoomSelectAdapter roomAdapter;
    private TourPackageAdapter tourAdapter;
    private List<ATRoomDetail> roomDetails;
    /**
     * updatePriceViews looks up its price views inside this view, so it must hold the inflated
     * price layout before that method runs.
     */
    View dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_flight_hotel_tour_detail);
        ButterKnife.bind(this);
        // Page tracking starts before the early exit below, and onDestroy ends it in every case.
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelTourDetail");
        roomDetails = (List<ATRoomDetail>) getIntent().getSerializableExtra("roomInfos");
        searchBean = (ATFlightHotelTransmission<ATHTRoomData>) getIntent().getSerializableExtra("at_flight_search_bean");
        packageId = getIntent().getIntExtra("packageID", -1);
        packageName = getIntent().getStringExtra("packageName");
        // Without a search bean or with an empty room list there is nothing to request, so the
        // activity closes at once.
        if (searchBean == null || ListUtils.isEmpty(roomDetails)) {
            finish();
            return;
        }
        // The presenter is created only after the early exit, which is why onDestroy checks it for
        // null.
        presenter = new FlightHotelDetailPresenter();
        presenter.attachView(this);
        // loadDetail runs before initViews. It touches only views ButterKnife has already bound,
        // while initViews fills the header views it finds by id.
        loadDetail();
        hideTitleBar();
        initViews();
    }

    /**
     * Fills the header: origin and destination names come from the search bean, the flight icon is
     * fixed, and the back arrow gets its own listener.
     */
    private void initViews() {
        cityFromView = (TextView) findViewById(R.id.cityfrom);
        cityToView = (TextView) findViewById(R.id.cityto);
        flightIconView = (ImageView) findViewById(R.id.flight_img);
        flightIconView.setImageResource(R.drawable.ic_hotel_summary_flights);

        View backArrowView = findViewById(R.id.btn_title_back);
        backArrowView.setOnClickListener(new FinishClickListener(this));

        cityFromView.setText(searchBean.cityNameFromFHT);
        cityToView.setText(searchBean.cityNameToFHT);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Content and price bar are made invisible rather than gone, so the layout keeps its space
     * while the room detail request runs; showDetail makes them visible again. Offline, the wifi
     * error shows and no request is sent.
     */
    private void loadDetail() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            scrollView.setVisibility(View.INVISIBLE);
            priceRl.setVisibility(View.INVISIBLE);
            priceDiv.setVisibility(View.INVISIBLE);
            ATAPIRequest request = buildRoomRequest();
            presenter.fetchRoomDetail(request, false);
        } else {
            showWifiError();
        }
    }

    /**
     * A new loading dialog is made only when none exists or the current one is not showing, so
     * repeated calls do not stack dialogs.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    /**
     * Clearing the reference after dismiss lets the next showLoading create a fresh dialog.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Any error page answer retries the whole room detail load, whichever page was reported.
     */
    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        loadDetail();
    }

    @Override
    public void onError(Throwable error) {
        showWifiError();
    }

    /**
     * On success the IDs, tours, flight and hotel are stored before showDetail(true), which
     * creates the room and tour adapters. requestPrices must come after it, because the price
     * request reads the selected room from roomAdapter and the tour dates from tourAdapter.
     */
    @Override
    public void onResponse(ATAPIResponse<ATFHTDetailResponse> response) {
        if (response.isSuccess()) {
            detailResponse = response.getData();

            airwayCacheId = detailResponse.getAirwayCacheID();
            airwaySetId = detailResponse.getAirwaySetID();
            tours = detailResponse.getTours();
            flightDetail = detailResponse.getFlightInfo();
            hotelInfo = detailResponse.getHotelInfo();

            showDetail(true);
            requestPrices();
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }

    /**
     * Renders everything from the stored flightDetail, hotelInfo and searchBean. requestTour is
     * true only on the first detail response, so later re-renders keep the existing tour adapter
     * and the dates and sessions already chosen in it.
     */
    private void showDetail(boolean requestTour) {
        updateSegmentVisibility();
        bindHotelInfo();
        hideError();
        bindClickListeners();
        if (requestTour) {
            initTourList();
        }
        depatureTime.setText(String.format(getResources()
                .getString(R.string.flight_selectTime), DateUtils.formatDate(flightDetail.getFlightLeaveStartDate())));
        dataBackTv.setText(String.format(getResources()
                .getString(R.string.flight_returnTime), DateUtils.formatDate(flightDetail.getFlightReturnStartDate())));
        // The guest summary always has adults and rooms, and has children only when numOfChild
        // parses above zero. For example, 2 adults, 0 children and 1 room join just the adult and
        // room parts. numOfChild must be a numeric string, or Integer.parseInt throws.
        String customerStr = String.format(getResources().getString(R.string.txt_adult_counts),
                String.valueOf(searchBean.numOfAdult));
        if (Integer.parseInt(searchBean.numOfChild) > 0) {
            customerStr = StringUtils
                    .joinStrings(new String[] { customerStr, String.format(getString(R.string.txt_children_count), searchBean.numOfChild) });
        }
        customerStr = StringUtils.joinStrings(
                new String[] { customerStr, String.format(getString(R.string.txt_rooms_count), String.valueOf(searchBean.roomInfo.size())) });
        adultChild.setText(customerStr);
        // Undoes the hiding done in loadDetail now that every part is filled.
        scrollView.setVisibility(View.VISIBLE);
        priceRl.setVisibility(View.VISIBLE);
        priceDiv.setVisibility(View.VISIBLE);
    }

    /**
     * Called on every showDetail, so each re-render replaces these listeners with new instances
     * bound to this activity.
     */
    private void bindClickListeners() {
        hotelLl.setOnClickListener(new HotelDetailClickListener(this));
        changeHotel.setOnClickListener(new HotelListClickListener(this));
        book.setOnClickListener(new OrderConfirmClickListener(this));
        adultChild.setOnClickListener(new BackToInputClickListener(this));
        changeFlight.setOnClickListener(new FlightChangeClickListener(this));
        findViewById(R.id.flight_ll).setOnClickListener(new FlightDetailClickListener(this));
        opeenDetail.setOnClickListener(new AttractionDetailClickListener(this));
    }

    /**
     * Tapping the overlay behind the detail panel closes the panel.
     */
    @OnClick(R.id.detail_gray_ll)
    void dismissFrameLayout(View view) {
        collapseDetail();
    }

    /**
     * Fills the adult and child fare lines from selectedRoom's price list, and hides the child row
     * when the search had no children. A price whose category equals ADULT's value goes to the
     * adult line and every other category goes to the child line, with the passenger count
     * appended: for example, the currency unit, 500, the times sign and "2". If several prices
     * fall on one side, the last one written stays.
     */
    final void updatePriceViews() {
        TextView adultFareView = (TextView) dialogView.findViewById(R.id.tv_adult_fare);
        TextView adultTaxView = (TextView) dialogView.findViewById(R.id.tv_adult_tax);
        TextView adultPriceView = (TextView) dialogView.findViewById(R.id.adultPrice);
        TextView childPriceView = (TextView) dialogView.findViewById(R.id.childPrice);

        RelativeLayout childIndexRl = (RelativeLayout) dialogView.findViewById(R.id.rl_child_index);
        if (Integer.parseInt(searchBean.numOfChild) == 0) {
            childIndexRl.setVisibility(View.GONE);
        } else {
            childIndexRl.setVisibility(View.VISIBLE);
        }
        List<ATFlightHotelPrice> prices = selectedRoom.getPrices();
        if (!ListUtils.isEmpty(prices)) {
            for (int i = 0; i < prices.size(); i++) {
                ATFlightHotelPrice price = prices.get(i);
                if (price.getCategory() == ATPassengerTypeEnum.ADULT.getValue()) {
                    adultPriceView.setText(StringUtils.joinStrings(new String[] { getString(R.string.units_rmb), String.valueOf(price.getAmount()),
                            getString(R.string.x), searchBean.numOfAdult }));
                } else {
                    childPriceView.setText(StringUtils.joinStrings(new String[] { getString(R.string.units_rmb), String.valueOf(price.getAmount()),
                            getString(R.string.x), searchBean.numOfChild }));
                }
            }
        }
    }

    /**
     * Marks the panel closed at once and starts the slide-out; the listener attached to the
     * animation handles what follows it. The arrow turns back from 180 to 0 degrees.
     */
    final void collapseDetail() {
        isDetailShown = false;
        Animation aniHide = AnimationUtils.loadAnimation(this, R.anim.down_out);
        detailLayout.startAnimation(aniHide);
        aniHide.setAnimationListener(new HideDetailAnimationListener(this));
        rotateArrow(upImageView, 180, 0);
    }

    /**
     * The panel and overlay must be visible before the slide-in starts, or the animation would not
     * be seen. The arrow turns from 0 to 180 degrees, mirroring collapseDetail.
     */
    final void expandDetail() {
        isDetailShown = true;
        detailLayout.setVisibility(View.VISIBLE);
        grayFrameLayout.setVisibility(View.VISIBLE);
        Animation aniShow = AnimationUtils.loadAnimation(this, R.anim.up_in);
        detailLayout.startAnimation(aniShow);
        rotateArrow(upImageView, 0, 180);
    }

    /**
     * Rotates around the view's centre (0.5 of its own width and height) over 500 ms. fillAfter
     * keeps the final angle after the animation ends, so the arrow stays turned.
     */
    private void rotateArrow(View view, float from, float to) {
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Back while the panel is open only closes the panel. Other keys, and back with the panel
     * closed, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isDetailShown) {
            collapseDetail();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * presenter is null when onCreate exited early, so it is checked before detaching.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelTourDetail");
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Copies the hotel's rooms into a new list for the adapter and passes chosenRoomIndex as the
     * initial selection. Because bindHotelInfo calls this, every hotel rebind builds a new
     * adapter.
     */
    private void setupRoomList() {
        setTitle(getString(R.string.hotel_selected_room));
        List<ATFlightHotelRoom> rooms = new ArrayList<>();
        rooms.addAll(hotelInfo.getRooms());
        roomAdapter = new RoomSelectAdapter(this, rooms, chosenRoomIndex, true);
        hotelListView.setAdapter(roomAdapter);
    }

    /**
     * Everything here, including the room adapter and the total price, is skipped when the hotel
     * has no rooms, and in that case roomAdapter keeps its previous value.
     */
    private void bindHotelInfo() {
        if (!ListUtils.isEmpty(hotelInfo.getRooms())) {
            ImageView hotelPhotoView = (ImageView) hotelLl.findViewById(R.id.hotel_pic);
            Glide.with(this).load(hotelInfo.getHotelPictureURL()).placeholder(R.drawable.nophoto).error(R.drawable.nophoto)
                    .into(hotelPhotoView);

            TextView hotelNameView = (TextView) hotelLl.findViewById(R.id.hotel_name);
            TextView tvHotelLocaleName = (TextView) findViewById(R.id.tv_hotel_locale_name);
            TextView tvHotelStarRank = (TextView) hotelLl.findViewById(R.id.tv_hotel_star_rank);
            TextView hotelReviewView = (TextView) hotelLl.findViewById(R.id.hotel_review);
            TextView hotelStarView = (TextView) hotelLl.findViewById(R.id.tv_star_rank);
            View hotelWifiView = hotelLl.findViewById(R.id.hotel_wifi);
            hotelLl.findViewById(R.id.hotel_rl);
            TextView hotelLocationView = (TextView) hotelLl.findViewById(R.id.hotel_location);
            tvHotelLocaleName.setVisibility(View.VISIBLE);
            hotelStarView.setVisibility(View.VISIBLE);
            hotelReviewView.setVisibility(View.VISIBLE);
            hotelLocationView.setVisibility(View.VISIBLE);

            // With both names, the locale name shows followed by the other name formatted through
            // the bracket string. With only one name, that one shows. With neither, the view turns
            // invisible but keeps its space.
            if (!StringUtils.isEmpty(hotelInfo.getHotelName()) && !StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                tvHotelLocaleName.setText(StringUtils.joinStrings(
                        new String[] { hotelInfo.getHotelNameLocale(), String.format(getString(R.string.bracket), hotelInfo.getHotelName()) }));
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                tvHotelLocaleName.setText(hotelInfo.getHotelNameLocale());
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelName())) {
                tvHotelLocaleName.setText(hotelInfo.getHotelName());
            } else {
                tvHotelLocaleName.setVisibility(View.INVISIBLE);
            }

            // A star rating that is null or only 0 or 1 characters long hides the star row.
            if (hotelInfo.getStarRating() == null || hotelInfo.getStarRating().length() <= 1) {
                hotelStarView.setVisibility(View.GONE);
            } else {
                hotelStarView.setText(AppUtils.getStarText(this, hotelInfo.getStarRating()));
            }

            // Both values are compared as strings: a score of exactly "0.0" or a count of exactly
            // "0" hides the review line.
            if (!"0.0".equals(hotelInfo.getHotelReviewScore()) && !"0".equals(hotelInfo.getHotelReviewCount())) {
                hotelReviewView.setText(String.format(getResources().getString(R.string.tour_package_user_review), hotelInfo.getHotelReviewScore()));
            } else {
                hotelReviewView.setVisibility(View.GONE);
            }

            if (hotelInfo.getLocation() == null || hotelInfo.getLocation().length() <= 0) {
                hotelLocationView.setVisibility(View.GONE);
            } else {
                hotelLocationView.setText(hotelInfo.getLocation());
            }

            // Any non-zero free WiFi flag shows the icon.
            if (hotelInfo.getIsFreeWiFi() == 0) {
                hotelWifiView.setVisibility(View.GONE);
            } else {
                hotelWifiView.setVisibility(View.VISIBLE);
            }

            // The room list must be set up before updateTotalPrice, which reads the selection from
            // the new adapter.
            setupRoomList();
            updateTotalPrice();
        }
    }

    /**
     * The adapter keeps the user's per-tour choices in selectedDates and selectedSessions, keyed
     * by tour ID as a string. buildTourFhList and buildTourOrderList read those maps later.
     */
    private void initTourList() {
        tourAdapter = new TourPackageAdapter(this, tours, R.layout.at_layout_tour_item);
        tourListView.setAdapter(tourAdapter);
    }

    /**
     * With no flight detail the segment blocks are left unchanged. A direction with no segments
     * has its block hidden.
     */
    private void updateSegmentVisibility() {
        if (flightDetail != null) {
            if (ListUtils.isEmpty(flightDetail.getSegmentsLeave()) || flightDetail.getSegmentsLeave().size() == 0) {
                depaturell.setVisibility(View.GONE);
            } else {
                bindSegment(depaturell, true);
            }

            if (ListUtils.isEmpty(flightDetail.getSegmentsReturn()) || flightDetail.getSegmentsReturn().size() == 0) {
                backll.setVisibility(View.GONE);
            } else {
                bindSegment(backll, false);
            }
        }
    }

    /**
     * Fills one flight block, for the leave direction when forward is true and for the return
     * direction otherwise. The first segment supplies departure airport, date, time, airline,
     * flight number and plane; the last segment supplies arrival time and airport.
     */
    private void bindSegment(View view, boolean forward) {
        ImageView imgView = (ImageView) view.findViewById(R.id.img_flight_direction);
        TextView dateView = (TextView) view.findViewById(R.id.date);
        TextView weekView = (TextView) view.findViewById(R.id.week);
        TextView routeView = (TextView) view.findViewById(R.id.routes);
        View flightPriceView = view.findViewById(R.id.flight_price_rl);
        flightPriceView.setVisibility(View.GONE);

        TextView singleDateView = (TextView) view.findViewById(R.id.date_single);
        TextView departure = (TextView) view.findViewById(R.id.tv_leave_city);
        TextView totolTime = (TextView) view.findViewById(R.id.tv_total_time);
        TextView arrivalCity = (TextView) view.findViewById(R.id.tv_arrive_city);
        TextView dayJump = (TextView) view.findViewById(R.id.tv_spacing_day);
        TextView arrivalTimeView = (TextView) view.findViewById(R.id.tv_arrival_time);
        TextView arrivalAirport = (TextView) view.findViewById(R.id.tv_arrive_airport);

        TextView airLine = (TextView) view.findViewById(R.id.tv_airline);
        TextView airNum = (TextView) view.findViewById(R.id.tv_airnum);
        TextView airType = (TextView) view.findViewById(R.id.tv_airtype);

        TextView stopOverTime = (TextView) view.findViewById(R.id.tv_flight_stopover_time);

        ATFlightLeaveOrReturnInfo flight;
        // Stays true for a single segment. With several segments the distinct carrier names are
        // collected; for example, carriers A, B, A give {A, B}, size 2, so the airline line gets
        // the multi_airway suffix.
        boolean isSingleCompany = true;
        if (forward) {
            // A share flag of 0 hides both share rows; any other value leaves them as the layout
            // has them.
            if (flightDetail.getIsLeaveShareFlight() == 0) {
                view.findViewById(R.id.oneline_share).setVisibility(View.GONE);
                view.findViewById(R.id.layout_share).setVisibility(View.GONE);
            }
            flight = flightDetail.getSegmentsLeave().get(0);
            routeView.setText(String.format(getResources().getString(R.string.routes), flight.getCityNameFrom(), flight.getCityNameTo()));
            if (flightDetail.getSegmentsLeave().size() > 1) {
                List<String> airCompanyList = new ArrayList<>();
                for (ATFlightLeaveOrReturnInfo segment : flightDetail.getSegmentsLeave()) {
                    if (!airCompanyList.contains(segment.getAirCorpName())) {
                        airCompanyList.add(segment.getAirCorpName());
                    }
                }
                isSingleCompany = airCompanyList.size() > 1 ? false : true;
                // With several segments the route runs from the first origin to the last
                // destination, and arrivalCity shows the first segment's destination, the
                // connection point.
                routeView.setText(
                        String.format(getResources().getString(R.string.routes), flight.getCityNameFrom(), flightDetail.getSegmentsLeave()
                                .get(flightDetail.getSegmentsLeave().size() - 1).getCityNameTo()));
                arrivalCity.setText(flight.getCityNameTo());
            } else {
                ((ImageView) view.findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_linestopsand);
                // A single segment hides the connection city and swaps the line icon.
                arrivalCity.setVisibility(View.INVISIBLE);
            }
            arrivalTimeView.setText(DateUtils
                    .formatTime(DateUtils.parseDate(flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1).getArriveDate())));
            arrivalAirport.setText(StringUtils.joinStrings(new String[] {
                    flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1).getAirportNameTo(),
                    flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1).getTermArrive() }));
        } else {
            if (flightDetail.getIsReturnShareFlight() == 0) {
                view.findViewById(R.id.oneline_share).setVisibility(View.GONE);
                view.findViewById(R.id.layout_share).setVisibility(View.GONE);
            }
            flight = flightDetail.getSegmentsReturn().get(0);
            routeView.setText(String.format(getResources().getString(R.string.routes), flight.getCityNameFrom(), flight.getCityNameTo()));
            if (flightDetail.getSegmentsReturn().size() > 1) {
                List<String> airCompanyList = new ArrayList<>();
                for (ATFlightLeaveOrReturnInfo segment : flightDetail.getSegmentsReturn()) {
                    if (!airCompanyList.contains(segment.getAirCorpName())) {
                        airCompanyList.add(segment.getAirCorpName());
                    }
                }
                isSingleCompany = airCompanyList.size() > 1 ? false : true;
                routeView.setText(
                        String.format(getResources().getString(R.string.routes), flight.getCityNameFrom(), flightDetail.getSegmentsReturn()
                                .get(flightDetail.getSegmentsReturn().size() - 1).getCityNameTo()));
                arrivalCity.setText(flight.getCityNameTo());
            } else {
                ((ImageView) view.findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_linestopsand);
                arrivalCity.setVisibility(View.INVISIBLE);
            }
            arrivalTimeView.setText(DateUtils
                    .formatTime(DateUtils.parseDate(flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1).getArriveDate())));
            arrivalAirport.setText(StringUtils.joinStrings(new String[] {
                    flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1).getAirportNameTo(),
                    flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1).getTermArrive() }));
        }
        // The stop-over time row is hidden in every case.
        stopOverTime.setVisibility(View.GONE);
        if (isSingleCompany) {
            airLine.setText(flight.getAirCorpName());
        } else {
            airLine.setText(StringUtils.joinStrings(new String[] { flight.getAirCorpName(), getString(R.string.multi_airway) }));
        }
        // Carrier code and flight number are joined with no separator, so "AB" and "123" give
        // "AB123".
        airNum.setText(flight.getAirCorpCode() + flight.getFlightNo());
        airType.setText(flight.getPlaneName());
        dateView.setText(DateUtils.formatDate(flight.getDepartDate()));
        weekView.setText(DateUtils.formatWeekDay(this, DateUtils.parseDate(flight.getDepartDate())));
        singleDateView.setText(DateUtils.formatTime(DateUtils.parseDate(flight.getDepartDate())));
        if (forward) {
            totolTime.setText(flightDetail.getSegmentsLeaveTotalTravelTimeString());
            // A positive spacing day shows a notice built from the next-day text, the count and
            // the day word; for example, 1 gives that text, "1" and the day word. Zero or less
            // makes the notice invisible while keeping its space.
            if (flightDetail.getFlightLeaveSpacingDay() > 0) {
                dayJump.setVisibility(View.VISIBLE);
                dayJump.setText(StringUtils
                        .joinStrings(new String[] { getResources().getString(R.string.next_day_arrive_notify),
                                String.valueOf(flightDetail.getFlightLeaveSpacingDay()), getResources().getString(R.string.day) }));
            } else {
                dayJump.setVisibility(View.INVISIBLE);
            }
        } else {
            totolTime.setText(flightDetail.getSegmentsReturnTotalTravelTimeString());
            if (flightDetail.getFlightReturnSpacingDay() > 0) {
                dayJump.setVisibility(View.VISIBLE);
                dayJump.setText(StringUtils
                        .joinStrings(new String[] { getResources().getString(R.string.next_day_arrive_notify),
                                String.valueOf(flightDetail.getFlightReturnSpacingDay()), getResources().getString(R.string.day) }));
            } else {
                dayJump.setVisibility(View.INVISIBLE);
            }
        }

        departure.setText(StringUtils.joinStrings(new String[] { flight.getAirportNameFrom(), flight.getTermDepart() }));
        imgView.setImageResource(forward ? R.drawable.icon_go : R.drawable.icon_turn);
        Glide.with(this).load(flight.getAirwayLogo()).placeholder(R.drawable.nophoto).error(R.drawable.nophoto).into((ImageView) view.findViewById(R.id.air_logo));
    }

    private ATAPIRequest buildRoomRequest() {
        return presenter.createRoomRequest(searchBean, packageId, getRoomDetails());
    }

    final List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

    /**
     * Stores the adapter's current selection in selectedRoom, which getTotalAmount and
     * updatePriceViews read. With nothing selected, the previous total text stays.
     */
    public void updateTotalPrice() {
        selectedRoom = roomAdapter.getSelectedRoom();
        if (selectedRoom != null) {
            totalPrice.setText(String.format(getString(R.string.fht_travel_money), String.valueOf(getTotalAmount())));
        }
    }

    /**
     * Requires selectedRoom to be non-null, which updateTotalPrice checks before calling.
     */
    final int getTotalAmount() {
        return selectedRoom.getTotalAmount();
    }

    @Override
    public void initContent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns a new flight. flightDetail is replaced before buildDetailRequest
        // because the request takes its cache and set IDs from flightDetail. The airway IDs fall
        // back to -1 when their extras are absent, and the hotel ID is null when no hotel is
        // loaded. The reply arrives in onFlightHotelDetail.
        if (requestCode == 101) {
            if (null != data) {
                ATFHFlightDetail tempFlightInfo = (ATFHFlightDetail) data.getExtras().getSerializable("flightticket");
                if (tempFlightInfo != null) {
                    airwayCacheId = data.getIntExtra("airCacheId", -1);
                    airwaySetId = data.getIntExtra("airSetId", -1);
                    flightDetail = tempFlightInfo;
                    ATAPIRequest request = buildDetailRequest(searchBean, packageId, getRoomDetails(),
                            hotelInfo == null ? null : hotelInfo.getHotelID());
                    presenter.fetchFlightDetail(request, false);
                }
            }
        }
        // Request 300 returns a hotel choice. chooseRoom arrives as a string and is parsed into
        // the index the room adapter starts from, and a non-null hotel is bound again.
        if (requestCode == 300) {
            if (null != data) {
                Bundle b = data.getExtras();
                chosenRoomIndex = Integer.parseInt(b.getString("chooseRoom"));
                hotelPrice = data.getIntExtra("hotelPrice", 0);

                hotelInfo = (ATFlightHotelInfo) b.getSerializable("chooseHotel");
                if (hotelInfo != null) {
                    bindHotelInfo();
                }
            }
        }
        // This check uses resultCode alone, independent of the request code. Any returning screen
        // that answers 200 opens the order screen with the current flight, search, hotel, selected
        // room and room details.
        if (resultCode == 200) {
            Intent intent = new Intent(ATFHTDetailActivity.this, ATFlightHotelOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("flightticket", flightDetail);
            bundle.putSerializable("at_flight_search_bean", searchBean);
            bundle.putSerializable("hotelInfos", hotelInfo);
            bundle.putSerializable("selectRoomInfo", roomAdapter.getSelectedRoom());
            bundle.putSerializable("roomInfos", (Serializable) getRoomDetails());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The tour list is rebuilt from the adapter's choices on each call, so the request carries the
     * dates picked so far.
     */
    private ATAPIRequest<ATFHTFlightHotelDetailRequest> buildDetailRequest(ATFlightHotelTransmission<ATHTRoomData> searchBean, int packageId,
            List<ATRoomDetail> roomDetails, String hotelID) {
        return presenter.createDetailRequest(searchBean, packageId, roomDetails, buildTourFhList(), flightDetail.getCacheID(), flightDetail.getSetID(),
                hotelID);
    }

    /**
     * Opens a single tour's detail with the package and the flight's origin city code, and with
     * isFromFH set to false.
     */
    public void openTourDetail(ATTourFromPackage attfp) {
        Intent tourDetailIntent = new Intent(this, ATTourDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tourId", attfp.getTourID());
        bundle.putInt("packageID", packageId);
        bundle.putString("cityCodeFrom", flightDetail.getCityCodeFrom());
        bundle.putBoolean("isFromFH", false);
        tourDetailIntent.putExtras(bundle);
        startActivity(tourDetailIntent);
    }

    /**
     * A flight change reply replaces flight and hotel, then re-renders with requestTour false so
     * tour choices survive. Prices are not requested again here.
     */
    @Override
    public void onFlightHotelDetail(ATAPIResponse<ATFlightHotelDetailResponse> response) {
        if (response.isSuccess()) {
            hotelDetailResponse = response.getData();
            flightDetail = hotelDetailResponse.getFlightInfo();
            hotelInfo = hotelDetailResponse.getHotelInfo();
            showDetail(false);
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }

    /**
     * The hotel ID string is parsed to an int, and the room ID comes from the adapter's current
     * selection, so a room must be selected when prices are requested.
     */
    private ATAPIRequest<ATPriceRequest> buildPriceRequest() {
        return presenter
                .createPriceRequest(searchBean, packageId, roomDetails, buildTourFhList(), flightDetail.getCacheID(), flightDetail.getSetID(),
                        Integer.parseInt(hotelInfo.getHotelID()),
                        roomAdapter.getSelectedRoom().getRoomID());
    }

    /**
     * A successful answer without data shows the empty error. Otherwise the priced rooms replace
     * the hotel's room list, and showDetail(false) rebuilds the room adapter and the total from
     * them.
     */
    @Override
    public void onDetailPrice(ATAPIResponse<ATDetailPriceResponse> response) {
        if (response.isSuccess()) {
            if (response.getData() == null) {
                showEmptyError();
            } else {
                hotelInfo.setRooms(response.getData().getRoomsPrice());
                showDetail(false);
            }
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }

    /**
     * Tours are read from detailResponse rather than the tours field, and the tourFhList field is
     * replaced with a new list on every call.
     */
    final List<ATTourFH> buildTourFhList() {
        tourFhList = new ArrayList<>();
        if (!ListUtils.isEmpty(detailResponse.getTours())) {
            for (ATTourFromPackage attfp : detailResponse.getTours()) {
                ATTourFH tfh = new ATTourFH();
                tfh.setTourID(attfp.getTourID());
                tfh.setOptionCode(attfp.getSelectOptionCode());

                // A date picked in the tour list wins over the package default
                if (tourAdapter.selectedDates.get(String.valueOf(attfp.getTourID())) != null) {
                    tfh.setTravelDate(tourAdapter.selectedDates.get(String.valueOf(attfp.getTourID())));
                } else {
                    tfh.setTravelDate(attfp.getSelectTravelDate());
                }
                // The mandatory travel date flag is copied from the package tour unchanged.
                tfh.setTravelDateSpecified(attfp.getTravelDateMandatory());
                tourFhList.add(tfh);
            }
        }
        return tourFhList;
    }

    /**
     * For each tour, the session name chosen in the adapter is matched against the tour's sessions
     * to find its enum value. With no choice or no match the session stays unset; if several
     * sessions share the chosen name, the last match is kept.
     */
    final List<ATTourInfoToOrder> buildTourOrderList() {
        List<ATTourInfoToOrder> tfhso = new ArrayList<>();
        if (!ListUtils.isEmpty(tours)) {
            for (ATTourFromPackage attfp : tours) {
                ATTourInfoToOrder tourinfo = new ATTourInfoToOrder();
                tourinfo.setTourID(attfp.getTourID());
                tourinfo.setName(attfp.getTourName());
                tourinfo.setDayTime(tourAdapter.selectedSessions.get(String.valueOf(attfp.getTourID())));
                tourinfo.setTravelDate(tourAdapter.selectedDates.get(String.valueOf(attfp.getTourID())));

                if (!ListUtils.isEmpty(attfp.getTourSessions())) {
                    for (ATTourSession ats : attfp.getTourSessions()) {
                        if (ats.getTourSessionName().equals(tourAdapter.selectedSessions.get(String.valueOf(attfp.getTourID())))) {
                            tourinfo.setTourSession(ats.getTourSessionEnumValue());
                        }
                    }
                }
                tourinfo.setOptionCode(attfp.getSelectOptionCode());
                tfhso.add(tourinfo);
            }
        }
        return tfhso;
    }

    /**
     * Builds the session dialog from the names, current selection, adapter and tour ID, and shows
     * it at the bottom of the screen with the bottom dialog style.
     */
    public void showSessionDialog(List<String> sessionNames, String selectedSessionName, TourPackageAdapter tourPApapter, String tourId) {
        TourSessionDialog sessionDialog = new TourSessionDialog(this, sessionNames, selectedSessionName, tourPApapter, tourId);
        Dialog dialog = sessionDialog
                .showDialogDefault(this, sessionDialog.view, 1f, Gravity.BOTTOM, R.style.dialog_anim_bottom_style);
        dialog.show();
    }

    /**
     * Sends the price request only when online; the presenter's answer arrives in onDetailPrice.
     * Offline, the wifi error shows instead.
     */
    public void requestPrices() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            ATAPIRequest request = buildPriceRequest();
            presenter.fetchPrices(request, false);
        } else {
            showWifiError();
        }
    }
}
