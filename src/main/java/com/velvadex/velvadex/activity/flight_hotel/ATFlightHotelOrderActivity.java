/*
 * Runs the order-entry screen for a flight plus hotel package, or, when the "isFromFH" extra is
 * false, for a flight plus hotel plus tour package. initView reads the flight, hotel, room and
 * search data from the intent extras, fills the itinerary, hotel and tour views, totals the adults
 * and children over the searched rooms, and hands that data and a shared ATCommonPayBean to
 * FlightHotelOrderPresenter. The user picks travellers, a phone code and contact details on other
 * screens whose results come back through onActivityResult. submitOrder validates the picks and
 * asks the presenter to submit, and results arrive through the FlightHotelOrderCallback methods,
 * which open payment or show an error. The isDetailShown flag ties the price-detail panel to the
 * back key and to submit.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.tour.TourOrderAdapter;
import com.velvadex.velvadex.adapter2.TravellerAdapter;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.personal_center.ATAddTravellerActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATPassengerTypeEnum;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelOrderCallback;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATFHTOrderResponse;
import com.velvadex.velvadex.model.fht.ATTourInfoToOrder;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelOrderResponse;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelPrice;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelOrderPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.ContactPicker;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.KeyboardUtil;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATDetailListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票+酒店 填写订单
 */
public class ATFlightHotelOrderActivity extends ATTitleActivity implements
        FlightHotelOrderCallback {

    /**
     * true 为机票+酒店，false 为机票+酒店+门票
     */
    boolean isFromFlightHotel = true;
    /**
     * True while the price-detail panel is open. showPriceDetail and hidePriceDetail set it, and
     * both submitOrder and the back key close the panel when it is set.
     */
    boolean isDetailShown;

    @Bind(R.id.at_detail_layout)
    LinearLayout detailLayout;
    @Bind(R.id.at_gray_frame_layout)
    FrameLayout grayFrameLayout;

    @Bind(R.id.at_departure_date_text_view)
    TextView toDateTextView;
    @Bind(R.id.at_departure_week_text_view)
    TextView toWeekTextView;
    @Bind(R.id.at_from_to_text_view)
    TextView toPlaceTextView;
    @Bind(R.id.at_departure_time_text_view)
    TextView toTimeTextView;
    @Bind(R.id.at_return_date_text_view)
    TextView returnDateTextView;
    @Bind(R.id.at_return_week_text_view)
    TextView returnWeekTextView;
    @Bind(R.id.at_return_from_to_text_view)
    TextView returnPlaceTextView;
    @Bind(R.id.at_return_time_text_view)
    TextView returnTimeTextView;

    @Bind(R.id.at_hotel_name)
    TextView hotelNameTextView;
    @Bind(R.id.at_in_date_text_view)
    TextView inDateTextView;
    @Bind(R.id.at_room_type_text_view)
    TextView roomTypeTextView;
    @Bind(R.id.at_tourlist)
    ATDetailListView tourList;
    @Bind(R.id.at_tour_hotel_layout)
    View tourRl;
    @Bind(R.id.at_traveller_list_view)
    ListView travellerListView;
    @Bind(R.id.at_traveller_number_text_view)
    TextView numberTravellerTextView;
    @Bind(R.id.layout_need_know)
    View needKnowRL;

    /**
     * Created in initData and handed to the presenter in updatePayBean. fillHotelInfo sets its
     * total price, and updatePayBean sets its traveller counts and flight dates.
     */
    private ATCommonPayBean payBean;
    /**
     * Counts of adults and children among the travellers the user picked, recomputed from scratch
     * in handleTravellerResult. validateInput requires them to equal adultNum and childNum.
     */
    int selectedAdultNum, selectedChildNum;
    /**
     * One ArrayList for the screen's whole life: it is given to the adapter in initView and sent
     * to the add and edit screens. handleTravellerResult refills it in place, so the field never
     * points to another list.
     */
    List<ATCommonTraveller> travellers;
    private TravellerAdapter travellerAdapter;

    private ATFHFlightDetail flightDetail;
    View priceDetailView;
    private TextView totalPriceTextView;
    /**
     * rotateView turns this arrow to show whether the detail panel is open, and submitOrder also
     * passes it to KeyboardUtil.hideKeyboard.
     */
    ImageView arrowImageView;

    /** email address, phone number and phone country code */
    private TextView phoneCodeTextView;
    TextView emailTextView;
    private TextView phoneTextView;

    /** the data we needs */
    private FlightHotelOrderPresenter presenter;
    private ATFlightHotelRoom roomInfo;
    private ATFlightHotelInfo hotelInfo;
    /**
     * Search criteria from the previous screen. Its roomInfo list supplies the per-room traveller
     * counts and the room count, and its millisecond start and return strings supply the stay
     * dates; tour mode uses the FHT pair instead.
     */
    private ATFlightHotelTransmission<ATHTRoomData> searchTransmission;
    /**
     * Totals of adults and children over all searched rooms, summed in countTravellers. Both start
     * at 0 and are only ever added to, so countTravellers must run only once.
     */
    private int adultNum, childNum;

    /**
     * Set by loadIntentData in tour mode only, and sent with the tour order in submitOrder.
     */
    private List<ATTourInfoToOrder> tourOrders;
    private int packageId;
    private String packageName;

    /**
     * The current loading dialog, or null once hideLoading has dismissed it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Order matters here: the layout and ButterKnife.bind must come first, because
        // initContactView, initData and every later step use bound or found views.
        setContentView(R.layout.at_activity_fh_order);
        ButterKnife.bind(this);
        // The presenter is created before loadIntentData, which feeds it the flight, room, hotel
        // and pay data.
        presenter = new FlightHotelOrderPresenter();
        presenter.setView(this);

        initContactView();
        hideTitleBar();
        // initData must run before loadIntentData, because fillHotelInfo and updatePayBean write
        // into the pay bean it creates.
        initData();

        // Read after initData but before loadIntentData, whose tour fields and FHT dates depend on
        // it; a missing extra means flight plus hotel.
        isFromFlightHotel = getIntent().getBooleanExtra("isFromFH", true);

        initTitleBar();

        if (isFromFlightHotel) {
            AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelOrder");
        } else {
            AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelTourOrder");
        }

        // Also fills the views and the pay bean, and does nothing when the intent has no extras.
        loadIntentData();

        // Must follow loadIntentData, because it reads roomInfo's total amount.
        initPriceBar();

        // In flight plus hotel mode, the tour list, its layout and its title are set to GONE so
        // they take no space.
        if (isFromFlightHotel) {
            tourList.setVisibility(View.GONE);
            tourRl.setVisibility(View.GONE);
            findViewById(R.id.at_tour_title).setVisibility(View.GONE);
        }

        // Built on the travellers list. handleTravellerResult edits that same list and then calls
        // notifyDataSetChanged on this adapter.
        travellerAdapter = new TravellerAdapter(this, travellers,
                new TravellerRemovedListener(this));
        travellerListView.setAdapter(travellerAdapter);
        travellerListView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    private void initTitleBar() {
        // The title text and back button are looked up inside the included title layout, not
        // across the whole screen.
        View titleBar = findViewById(R.id.rl_layout_title);
        TextView titleText = (TextView) titleBar.findViewById(R.id.at_title_text_view);
        ImageView backButton = (ImageView) titleBar.findViewById(R.id.at_back_button);

        titleText.setText(getString(R.string.at_book));
        backButton.setOnClickListener(new NavigationBackClickListener(this));
    }

    /** 初始化价格栏 */
    private void initPriceBar() {
        // The price bar's views are resolved inside the included price_bar layout.
        final View priceBar = findViewById(R.id.price_bar);
        totalPriceTextView = (TextView) priceBar.findViewById(R.id.at_total_price);
        arrowImageView = (ImageView) priceBar.findViewById(R.id.at_rightarrow_image_view);
        Button submit = (Button) priceBar.findViewById(R.id.at_submit_button);
        submit.setOnClickListener(new OrderActionClickListener(this));
        arrowImageView.setOnClickListener(new DetailToggleClickListener(this));

        // Shows the unit-price label followed by the selected room's total amount. roomInfo must
        // already be set by loadIntentData.
        totalPriceTextView.setText(StringUtils.concat(getString(R.string.at_order_unit_price),
                String.valueOf(roomInfo.getTotalAmount())));
    }

    /** Submit order to api side */
    final void submitOrder() {
        // Hides the keyboard and closes an open detail panel first, whether or not the checks
        // below pass.
        KeyboardUtil.hideKeyboard(this, arrowImageView);
        if (isDetailShown) {
            hidePriceDetail();
        }

        // Each gate ends the submit with its own feedback: validateInput shows a toast, a failed
        // child-age check shows the configuration message, and a missing network shows the network
        // error. An order is sent only when all of them pass.
        if (validateInput()) {
            // The contact name comes from the first selected traveller; with no travellers,
            // buildContactDetail is skipped.
            if (!ListUtils.isEmpty(travellers)) {
                presenter.buildContactDetail(travellers.get(0).getTraveller().getLastName(),
                        travellers.get(0).getTraveller().getFirstName(),
                        phoneTextView.getText().toString(), emailTextView.getText().toString());
            }
            /* check if valid configuration params */
            if (presenter.childrenMatchAges()) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Flight plus hotel sends the plain order, while tour mode also sends the tour
                    // orders and package id from loadIntentData. Results arrive through the
                    // callback methods below.
                    if (isFromFlightHotel) {
                        presenter.submitFlightHotelOrder();
                    } else {
                        presenter.submitFlightHotelTourOrder(tourOrders, packageId);
                    }
                } else {
                    showWifiError();
                }
            } else {
                ToastUtil.showShortMessage(this, getString(R.string.at_configuration_params_get_failed));
            }
        }
    }

    /** 初始化 联系人信息 */
    private void initContactView() {
        // The contact views are found inside the included contact layout. Email and phone are read
        // back in validateInput and submitOrder, and the code box and contacts icon get listeners
        // built with this activity.
        View contactView = findViewById(R.id.at_layout_contact);
        LinearLayout countryCodeBox = (LinearLayout) contactView.findViewById(R.id.at_layout_phone_code);
        ImageView contactsIcon = (ImageView) contactView.findViewById(R.id.at_iv_contacts);
        emailTextView = (TextView) contactView.findViewById(R.id.at_tv_email);
        phoneTextView = (TextView) contactView.findViewById(R.id.at_tv_phone);
        phoneCodeTextView = (TextView) contactView.findViewById(R.id.at_tv_phone_code);

        countryCodeBox.setOnClickListener(new CountryPickClickListener(this));
        contactsIcon.setOnClickListener(new ContactsPermissionClickListener(this));
    }

    /** edit an existing traveller info */
    void startEditTraveller(int position) {
        // Opens the traveller editor for one entry. Request code 105 routes the result to
        // handleTravellerResult, the same as an add. The whole list is sent with the position to
        // edit; the cast to Serializable holds because travellers is the ArrayList made in
        // initData.
        Intent intent = new Intent(this, ATAddTravellerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddFlightHotelTraveller", true);
        bundle.putBoolean("editTraveller", true);
        bundle.putBoolean("isInternationalFlight", true);
        bundle.putInt("editPosition", position);
        bundle.putSerializable("travellerList", (java.io.Serializable) travellers);
        intent.putExtras(bundle);
        startActivityForResult(intent, 105);
    }

    /** 接收传递下来的参数 */
    @SuppressWarnings("unchecked")
    private void loadIntentData() {
        // With no extras, every data field stays unset and no view is filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flightDetail = (ATFHFlightDetail) bundle.getSerializable("flightticket");
            searchTransmission = (ATFlightHotelTransmission) bundle.getSerializable("at_flight_search_bean");
            hotelInfo = (ATFlightHotelInfo) bundle.getSerializable("hotelInfos");
            roomInfo = (ATFlightHotelRoom) bundle.getSerializable("selectRoomInfo");

            // Tour-only extras are read only when isFromFlightHotel is false, which is why
            // initView reads that flag first.
            if (!isFromFlightHotel) {
                tourOrders = (List<ATTourInfoToOrder>) bundle.getSerializable("orderTours");
                packageId = bundle.getInt("packageID");
                packageName = bundle.getString("packageName");
            }

            presenter.setFlightDetail(flightDetail);
            presenter.setTransmission(searchTransmission);
            presenter.setSelectedRoom(roomInfo);
            presenter.setHotelInfo(hotelInfo);

            // countTravellers runs before updatePayBean so the pay bean receives the summed
            // counts. updateFlightInfo also runs before it, so fillHotelInfo has already set the
            // total price.
            countTravellers();
            updateFlightInfo();
            updatePayBean();
            setupTourList();
        }
    }

    private void updatePayBean() {
        // The counts are always copied, and are 0 when no rooms were searched. The flight dates
        // are copied only when a flight detail was passed.
        payBean.setAdultNum(adultNum);
        payBean.setChildNum(childNum);
        if (flightDetail != null) {
            payBean.setDepartData(flightDetail.getFlightLeaveStartDate());
            payBean.setReturnData(flightDetail.getFlightReturnStartDate());
        }
        presenter.setPayBean(payBean);
    }

    /** 机票和酒店信息 */
    private void updateFlightInfo() {
        fillFlightDetail();
        fillHotelInfo();
    }

    private void fillFlightDetail() {
        if (flightDetail != null) {
            // The date and weekday stay blank for an empty date string; otherwise both come from
            // the same parsed date.
            String toFlightLeaveStartData = flightDetail.getFlightLeaveStartDate();
            toDateTextView.setText(StringUtils.isEmpty(toFlightLeaveStartData) ? "" : DateUtils.formatDate(DateUtils.parseDate(toFlightLeaveStartData)));
            toWeekTextView.setText(StringUtils.isEmpty(toFlightLeaveStartData) ? "" : DateUtils.getWeekName(this, DateUtils.parseDate(toFlightLeaveStartData)));
            // The route runs from the first leave segment's departure airport to the last
            // segment's arrival airport. Segments A to B and B to C show A, then the wave-line
            // string, then C, so the list must hold at least one entry.
            toPlaceTextView.setText(StringUtils.concat(
                    ((ATFlightLeaveOrReturnInfo) flightDetail.getSegmentsLeave().get(0)).getAirportNameFrom(),
                    getString(R.string.at_wave_line),
                    ((ATFlightLeaveOrReturnInfo) flightDetail.getSegmentsLeave().get(flightDetail.getSegmentsLeave().size() - 1)).getAirportNameTo()
            ));
            toTimeTextView.setText(StringUtils
                    .isEmpty(flightDetail.getSegmentsLeaveTotalTravelTimeString()) ? ""
                    : flightDetail
                    .getSegmentsLeaveTotalTravelTimeString());
            // The return leg follows the same rules, using the return segments and the return
            // start date.
            String returnFlightLeaveStartDate = flightDetail.getFlightReturnStartDate();
            returnDateTextView.setText(StringUtils.isEmpty(returnFlightLeaveStartDate) ? "" : DateUtils.formatDate(DateUtils.parseDate(returnFlightLeaveStartDate)));
            returnWeekTextView.setText(StringUtils.isEmpty(returnFlightLeaveStartDate) ? "" : DateUtils.getWeekName(this, DateUtils.parseDate(returnFlightLeaveStartDate)));
            returnPlaceTextView.setText(StringUtils.concat(
                    ((ATFlightLeaveOrReturnInfo) flightDetail.getSegmentsReturn().get(0)).getAirportNameFrom(),
                    getString(R.string.at_wave_line),
                    ((ATFlightLeaveOrReturnInfo) flightDetail.getSegmentsReturn().get(flightDetail.getSegmentsReturn().size() - 1)).getAirportNameTo()
            ));
            returnTimeTextView.setText(StringUtils
                    .isEmpty(flightDetail.getSegmentsReturnTotalTravelTimeString()) ? ""
                    : flightDetail
                    .getSegmentsReturnTotalTravelTimeString());
        }
    }

    /** 酒店信息 */
    private void fillHotelInfo() {
        if (hotelInfo != null && searchTransmission != null) {
            int days;
            if (isFromFlightHotel) {
                // Nights are the whole days between the two millisecond times, truncated: a return
                // 259,200,000 ms after the start gives 3, and 3.5 days also gives 3. Both strings
                // are parsed here before the empty checks below, so they must hold numbers; those
                // checks only decide whether each date is shown.
                days = (int) ((Long.parseLong(searchTransmission.returnTime) - Long.parseLong(searchTransmission.startTime)) / 86400000L);
                inDateTextView.setText(
                        StringUtils.concat(
                                StringUtils.isEmpty(searchTransmission.startTime) ? "" : DateUtils.formatDay(Long.valueOf(Long.parseLong(searchTransmission.startTime))),
                                getString(R.string.at_wave),
                                StringUtils.isEmpty(searchTransmission.returnTime) ? "" : DateUtils.formatDay(Long.valueOf(Long.parseLong(searchTransmission.returnTime))),
                                getString(R.string.at_total),
                                String.valueOf(days),
                                getString(R.string.at_unit_hour),
                                getString(R.string.at_unit_night)
                        )
                );
            } else {
                // Tour mode uses the FHT start and return fields, with the same arithmetic and the
                // same text layout.
                days = (int) ((Long.parseLong(searchTransmission.returnTimeFHT) - Long.parseLong(searchTransmission.startTimeFHT)) / 86400000L);
                inDateTextView.setText(
                        StringUtils.concat(
                                StringUtils.isEmpty(searchTransmission.startTimeFHT) ? "" : DateUtils.formatDay(Long.valueOf(Long.parseLong(searchTransmission.startTimeFHT))),
                                getString(R.string.at_wave),
                                StringUtils.isEmpty(searchTransmission.returnTimeFHT) ? "" : DateUtils.formatDay(Long.valueOf(Long.parseLong(searchTransmission.returnTimeFHT))),
                                getString(R.string.at_total),
                                String.valueOf(days),
                                getString(R.string.at_unit_hour),
                                getString(R.string.at_unit_night)
                        )
                );
            }

            // 酒店名
            if (!StringUtils.isEmpty(hotelInfo.getHotelName()) && !StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                // When both names exist, the localized name comes first and the other name
                // follows, wrapped by the bracket format string. When only one exists, it is shown
                // alone.
                hotelNameTextView.setText(
                        StringUtils.concat(
                                hotelInfo.getHotelNameLocale(),
                                String.format(getString(R.string.at_brackets_content), hotelInfo.getHotelName())
                        )
                );
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelNameLocale())) {
                hotelNameTextView.setText(hotelInfo.getHotelNameLocale());
            } else if (!StringUtils.isEmpty(hotelInfo.getHotelName())) {
                hotelNameTextView.setText(hotelInfo.getHotelName());
            } else {
                // INVISIBLE rather than GONE keeps the row's space when no name is known.
                hotelNameTextView.setVisibility(View.INVISIBLE);
            }

            // 房间信息
            if (!ListUtils.isEmpty(hotelInfo.getRooms())) {
                // This local is the room chosen earlier, not an entry of hotelInfo's room list;
                // that list only has to be non-empty for this row and the pay-bean total to be
                // set. The room count shown is the number of searched rooms, so two searched rooms
                // show 2.
                ATFlightHotelRoom roomInfo = this.roomInfo;
                roomTypeTextView.setText(
                        StringUtils.concat(
                                getString(R.string.at_hotel_book_detaililfo), roomInfo.getRoomName(), getString(R.string.at_point_space),
                                getString(R.string.at_hotel_book_save), getString(R.string.at_point_space), String.valueOf(searchTransmission.roomInfo.size()),
                                getString(R.string.at_unit_room)
                        )
                );
                // This is the only place the pay bean's total is set, so it stays unset when the
                // hotel has no rooms.
                payBean.setTotalPrice(roomInfo.getTotalAmount());
            }
        }
    }

    /** count travellers by its adult and child number */
    private void countTravellers() {
        // Each room's adults and children are added to the running totals: a room of 2 adults and
        // 1 child plus a room of 1 adult give adultNum 3 and childNum 1. The summary text is
        // refreshed even when the room list is empty.
        if (searchTransmission != null) {
            List<ATHTRoomData> rooms = searchTransmission.roomInfo;
            if (!ListUtils.isEmpty(rooms)) {
                for (int i = 0; i < rooms.size(); i++) {
                    ATHTRoomData room = rooms.get(i);
                    adultNum += room.getAdultNum();
                    childNum += room.getChildNum();
                }
            }
            numberTravellerTextView.setText(buildTravellerSummary());
        }
    }

    private void initData() {
        // Creates the pay bean and traveller list that later steps write into. The summary shown
        // at this point reads 0 for every count.
        payBean = new ATCommonPayBean();
        travellers = new ArrayList<ATCommonTraveller>();
        numberTravellerTextView.setText(buildTravellerSummary());
    }

    final String buildTravellerSummary() {
        // With no children in the search, the child part is left out; otherwise it is appended
        // after a space, using the selected and searched child counts. For example, 1 of 2 adults
        // picked and no children gives "1", the adult unit string, "2" and the people string.
        if (childNum <= 0) {
            return StringUtils.concat(String.valueOf(selectedAdultNum), getString(R.string.at_unit_adult),
                    String.valueOf(adultNum), getString(R.string.at_people));
        } else {
            return StringUtils.concat(String.valueOf(selectedAdultNum), getString(R.string.at_unit_adult),
                    String.valueOf(adultNum), getString(R.string.at_people), " ",
                    String.valueOf(selectedChildNum), getString(R.string.at_unit_adult),
                    String.valueOf(childNum), getString(R.string.at_child));
        }
    }

    /** 显示机票价格明细 */
    @OnClick(R.id.at_flight_detail)
    void showFlightDetail(View v) {
        // Needs roomInfo set by loadIntentData.
        presenter.openFlightTicketDetail(roomInfo.getTotalAmount());
    }

    final void refreshPriceDetail() {
        //显示价格明细
        TextView atMemberAdultUnitPrice = (TextView) priceDetailView.findViewById(R.id.at_adult_unit_price);
        TextView atMemberChildUnitPrice = (TextView) priceDetailView.findViewById(R.id.at_member_child_unit_price);
        TextView atMemberAdultPrice = (TextView) priceDetailView.findViewById(R.id.at_adult_price);
        TextView atMemberChildPrice = (TextView) priceDetailView.findViewById(R.id.at_member_child_price);

        RelativeLayout rl_price_child = (RelativeLayout) priceDetailView.findViewById(R.id.at_rl_price_child);
        // The child price row is hidden when the search has no children.
        rl_price_child.setVisibility(childNum == 0 ? View.GONE : View.VISIBLE);

        // An ADULT price entry fills the adult line and any other category fills the child line,
        // each as unit price times count. An adult amount of 500 with adultNum 2 shows the price
        // label, "500", the multiply string and "2". A later entry of the same category overwrites
        // an earlier one.
        List<ATFlightHotelPrice> priceList = roomInfo.getPrices();
        if (!ListUtils.isEmpty(priceList)) {
            for (int i = 0; i < priceList.size(); i++) {
                ATFlightHotelPrice flightHotelPrice = priceList.get(i);
                if (flightHotelPrice.getCategory() == ATPassengerTypeEnum.ADULT.getValue()) {
                    atMemberAdultPrice.setText(StringUtils.concat(
                            getString(R.string.at_order_unit_price),
                            String.valueOf(flightHotelPrice.getAmount()),
                            getString(R.string.at_point_multyply),
                            String.valueOf(adultNum)));
                } else {
                    atMemberChildPrice.setText(StringUtils.concat(
                            getString(R.string.at_order_unit_price),
                            String.valueOf(flightHotelPrice.getAmount()),
                            getString(R.string.at_point_multyply),
                            String.valueOf(childNum)));
                }
            }
        }
    }

    /** Checks the selected travellers and the contact info */
    private boolean validateInput() {
        // Checks run in this order and stop at the first failure, each with its own toast. First
        // the picked counts must match the searched adult and child counts exactly, then email and
        // phone must be non-blank, then the email format is checked, then the mobile number
        // format. The phone check does not look at the country code.
        if (selectedAdultNum != adultNum || selectedChildNum != childNum) {
            ToastUtil.showShortToast(this, getString(R.string.at_order_incorrect));
            return false;
        }
        if (StringUtils.isEmpty(emailTextView.getText().toString().trim())
                || StringUtils.isEmpty(phoneTextView.getText().toString().trim())) {
            ToastUtil.showShortToast(this, getString(R.string.at_input_contact_info));
            return false;
        }
        // The trimmed address is checked.
        if (!StringUtils.isValidEmail(emailTextView.getText().toString().trim())) {
            ToastUtil.showShortToast(this, getString(R.string.at_email_invalid));
            return false;
        }
        if (!StringUtils.isMobileNumber(phoneTextView.getText().toString().trim())) {
            ToastUtil.showShortToast(this, getString(R.string.at_mobile_invalid));
            return false;
        }
        return true;
    }

    /** 关闭 价格明细 */
    @OnClick(R.id.at_gray_frame_layout)
    void dismissFrameLayout(View view) {
        // Tapping the gray overlay closes the price detail.
        hidePriceDetail();
    }

    @OnClick(R.id.at_add_traveller)
    void addTraveller(View view) {
        // Opens the traveller picker with the searched counts and the current selection; its
        // result comes back with request code 0.
        Intent intent = new Intent(this, ATTravellerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("numChild", childNum);
        bundle.putInt("numAdult", adultNum);
        bundle.putBoolean("isAddFlightHotelTraveller", true);
        bundle.putSerializable("selectAirTravellerList",
                (java.io.Serializable) travellers);
        bundle.putBoolean("isInternationalFlight", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 counts as success. Request codes 0 and 105 both reload the
        // travellers, and 3 sets the phone code.
        if (resultCode == 200) {
            switch (requestCode) {
                case 0:
                    handleTravellerResult(data);
                    break;
                case 105:
                    handleTravellerResult(data);
                    break;
                case 3:
                    handlePhoneCode(data);
                    break;
                default:
                    break;
            }
        }
        // The contact result for request 600 is handled whatever the result code, so data may be
        // null on this path.
        if (requestCode == 600) {
            handleContactResult(data);
        }
    }

    private void handlePhoneCode(Intent data) {
        // Only a non-null ATCountry under "phoneCode" changes the shown code; otherwise the old
        // code stays.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            ATCountry phoneCode = (ATCountry) bundle.getSerializable("phoneCode");
            if (phoneCode != null) {
                String code = phoneCode.getPhoneCode();
                phoneCodeTextView.setText(code);
            }
        }
    }

    /** 联系人信息回填 */
    private void handleContactResult(Intent data) {
        ContactPicker.parseContact(this, data, new TextSetterCallback(this));
    }

    /** 读取选中的旅客并统计成人和儿童人数 */
    @SuppressWarnings("unchecked")
    private void handleTravellerResult(Intent data) {
        // The counts are reset and the list cleared first, so the result replaces the previous
        // selection instead of adding to it.
        selectedAdultNum = 0;
        selectedChildNum = 0;
        if (!ListUtils.isEmpty(travellers)) {
            travellers.clear();
        }

        // Expects extras on data. A null or empty list under "selectAirTravellerList" leaves no
        // travellers selected.
        List<ATCommonTraveller> selectAirTravellers = (List<ATCommonTraveller>) data.getExtras()
                .getSerializable("selectAirTravellerList");
        if (!ListUtils.isEmpty(selectAirTravellers)) {
            travellers.addAll(selectAirTravellers);
        }

        // The presenter is updated only when at least one traveller is selected. Each traveller
        // marked as a child counts as a child and every other as an adult, so two adults and one
        // child give selectedAdultNum 2 and selectedChildNum 1.
        if (!ListUtils.isEmpty(travellers)) {
            presenter.setTravellers(travellers);
            for (int i = 0; i < travellers.size(); i++) {
                if (!travellers.get(i).getTraveller().isChild()) {
                    selectedAdultNum++;
                } else {
                    selectedChildNum++;
                }
            }
        }
        // The adapter was built on this list in initView, so notifying it redraws the new
        // selection.
        numberTravellerTextView.setText(buildTravellerSummary());
        travellerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initContent() {
    }

    final void hidePriceDetail() {
        // The flag is cleared at once, before the fade-out ends. The arrow turns back from 180 to
        // 0 degrees.
        isDetailShown = false;
        Animation detailAnim = AnimationUtils.loadAnimation(this, R.anim.at_alpha_close_anim);
        detailLayout.startAnimation(detailAnim);
        detailAnim.setAnimationListener(new DetailCloseAnimationListener(this));
        rotateView(arrowImageView, 180, 0);
    }

    /** 显示价格明细 */
    final void showPriceDetail() {
        isDetailShown = true;
        // The overlay and panel are made visible before the fade-in starts, and the arrow turns
        // from 0 to 180 degrees, the reverse of hidePriceDetail.
        grayFrameLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.VISIBLE);
        detailLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.at_alpha_open_anim));
        rotateView(arrowImageView, 0, 180);
    }

    /** rotate view */
    private void rotateView(View view, float fromDegrees, float toDegrees) {
        // A pivot at 0.5 of the view's own width and height turns it about its center. fillAfter
        // keeps the end angle after the 500 ms run, so the arrow stays flipped while the panel is
        // open.
        RotateAnimation anim = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the panel open only closes the panel; super is skipped, so the screen stays.
        // Other keys, and back with the panel closed, get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isDetailShown) {
            hidePriceDetail();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the same analytics page name that initView started for this mode.
        if (isFromFlightHotel) {
            AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelOrder");
        } else {
            AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelTourOrder");
        }
        // Detaches this activity from the presenter that initView attached with setView.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every request failure is shown as the network error, whatever the throwable.
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightHotelOrderResponse> response) {
        // Tour mode passes the order title to openPayment, while flight plus hotel passes null. A
        // failed response shows its message only when it has one.
        if (response.isSuccess()) {
            if (!isFromFlightHotel) {
                presenter.openPayment(response.getData(), getString(R.string.at_order_title));
            } else {
                presenter.openPayment(response.getData(), null);
            }
        } else {
            if (!StringUtils.isEmpty(response.getMessage())) {
                ToastUtil.showShortMessage(this, response.getMessage());
            }
        }
    }

    @Override
    public void onOrderResponse(ATAPIResponse<ATFHTOrderResponse> response) {
        if (response.isSuccess()) {
            // The FHT times are parsed to long and printed back, so they must be numeric strings;
            // "0086400000" becomes "86400000". The traveller counts sent are the searched totals,
            // not the picked ones.
            presenter.openTourPayment(response.getData(), adultNum, childNum,
                    String.valueOf(Long.parseLong(searchTransmission.startTimeFHT)),
                    String.valueOf(Long.parseLong(searchTransmission.returnTimeFHT)),
                    getString(R.string.at_order_title));
        } else {
            if (!StringUtils.isEmpty(response.getMessage())) {
                ToastUtil.showShortMessage(this, response.getMessage());
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is made only when none is showing, so repeated calls while one is up do not
        // stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // The reference is cleared after dismissing, so the next showLoading creates a fresh
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void setupTourList() {
        // Only tour mode fills the tour list, using the tour orders read in loadIntentData. In
        // flight plus hotel mode, initView has already hidden the list.
        if (!isFromFlightHotel) {
            TourOrderAdapter adapter = new TourOrderAdapter(ATFlightHotelOrderActivity.this, tourOrders, R.layout.at_item_tour_order);
            tourList.setAdapter(adapter);
        }
    }
}
