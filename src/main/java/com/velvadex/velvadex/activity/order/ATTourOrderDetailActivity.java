/*
 * Shows the detail screen for a tour or hotel-plus-tour order and lets the user open the package,
 * open vouchers, expand the prices and pay again. onCreate reads the order list entry and a status
 * name from the Intent, creates the presenter and asks it to load the detail. The presenter talks
 * back through the TourPayView methods, and a successful onResponse stores the detail and builds
 * the whole screen in bindOrderDetail. Only after that call do the layout and the bound views
 * exist, so the click handlers and the view helpers all depend on it having run. The charge list
 * from the response drives the total, the passenger counts, the price rows and the adult price
 * passed to the package screen.
 */
package com.velvadex.velvadex.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.adapter.hoteltour.TourVoucherAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATProductType;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.enumerations.ATTourSession;
import com.velvadex.velvadex.constant.ATOrderStatus;
import com.velvadex.velvadex.view.order.TourPayView;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.tour.ATOrderDetailChargeDetail;
import com.velvadex.velvadex.api.request.hotel_tour.ATFlightDetails;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailHotelDetailsRes;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailRes;
import com.velvadex.velvadex.model.tour.ATTour;
import com.velvadex.velvadex.model.tour.ATTourDetailRoom;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.model.tour.ATTourVoucher;
import com.velvadex.velvadex.presenter.flight_order.HotelTourOrderDetailPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATDetailListView;

import java.util.List;

/**
 * Implements TourPayView so that HotelTourOrderDetailPresenter can read the order number, product
 * type, price and order entry, and can push loading state, responses, errors and the payment model
 * back to this screen.
 */
public class ATTourOrderDetailActivity extends ATTitleActivity implements TourPayView {

    /**
     * Receives the hotel view first and then one view per tour, in the order bindOrderDetail adds
     * them.
     */
    @Bind(R.id.linear_tour_package_detail_container)
    LinearLayout mContainer;

    /**
     * Made visible only by setupVoucherList, when the status name matches the PAID label.
     */
    @Bind(R.id.voucher_layout)
    LinearLayout confirmSheetLayout;
    @Bind(R.id.list_view_voucher)
    ATDetailListView confirmSheetListView;

    /**
     * Hidden entirely when there is no flight object or when both flight numbers are empty.
     */
    @Bind(R.id.tour_flight_layout)
    LinearLayout flightDetailLayout;
    /**
     * showFlightDetails writes getArrivalFlightNo() into this view and getDepartFlightNo() into
     * endflightNoTv.
     */
    @Bind(R.id.txt_departCityNo)
    TextView flightNoTv;
    @Bind(R.id.txt_arrivalTime)
    TextView flightTimeEndTv;
    @Bind(R.id.txt_departTime)
    TextView flightTimeStartTv;
    @Bind(R.id.txt_arrivalCityNo)
    TextView endflightNoTv;
    /**
     * The four rows below are hidden in pairs: rlFlightNo with rlFlightNoTime, and
     * rlFlightDepartNo with getRlFlightDepartNoTime.
     */
    @Bind(R.id.rl_depart_No)
    RelativeLayout rlFlightNo;
    @Bind(R.id.rl_depart_end_No)
    RelativeLayout rlFlightDepartNo;
    @Bind(R.id.rl_depart_Time)
    RelativeLayout rlFlightNoTime;
    @Bind(R.id.rl_arrive_Time)
    RelativeLayout getRlFlightDepartNoTime;

    //产品的价格信息
    @Bind(R.id.linear_use_info)
    LinearLayout priceLayout;

    @Bind(R.id.txt_tour_package_name)
    TextView packageNameTxt;
    @Bind(R.id.txt_tour_package_No)
    TextView packageOrderTxt;
    @Bind(R.id.txt_tour_package_price)
    TextView packagePriceTxt;
    @Bind(R.id.iv_price_arrow)
    ImageView iv_price_arrow;


    @Bind(R.id.txt_order_id)
    TextView orderIdTxt;
    @Bind(R.id.txt_order_time)
    TextView orderTimeTxt;
    @Bind(R.id.txt_contacts)
    TextView connectorTxt;
    @Bind(R.id.txt_phone_num)
    TextView phoneNumTxt;
    @Bind(R.id.txt_email)
    TextView emailTxt;
    @Bind(R.id.tv_title)
    TextView titleTxt;
    @Bind(R.id.bt_repay)
    Button payAgain;

    /**
     * Null whenever no loading dialog is held; hideLoading resets it so that the next showLoading
     * creates a fresh dialog.
     */
    private Dialog loadingDialog;
    /**
     * False at start; the showPriceInfo call at the end of bindOrderDetail flips it to true, so
     * the price section opens expanded.
     */
    private boolean priceExpanded;

    /**
     * Comes from the "name" extra and is matched against the status title strings; when it is
     * empty, bindOrderDetail builds nothing.
     */
    private String productName;

    /**
     * Null until the presenter delivers a successful response.
     */
    private ATSearchOrderDetailRes orderDetail;
    /**
     * Comes from the "AT_FLAG" extra; when it is null, no detail request is ever sent.
     */
    private ATOrderListRes orderListRes;

    /**
     * Kept in a field so that openVoucherLink can look up a link by the adapter position.
     */
    List<ATTourVoucher> vouchers;
    private List<ATOrderDetailChargeDetail> chargeDetails;
    private HotelTourOrderDetailPresenter presenter;
    TourVoucherAdapter voucherAdapter;

    /**
     * Filled by computeTotalAmount, which adds onto the value it already holds.
     */
    private double totalAmount;
    /**
     * The CNY amount of the last ADULT charge row, or 0 if there is none; openPackageDetail sends
     * it on as the lead-in price.
     */
    private int adultAmountCny;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.order_hoteltour_detail_title));
        // initArguments has to run before requestOrderDetail, because it creates the presenter
        // that the request uses.
        initArguments();
        requestOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this activity. initArguments creates the presenter
        // unconditionally during onCreate, so it is non-null here.
        presenter.detachView();
    }

    @Override
    public void initContent() {

    }

    @Override
    public void onErrorPage(ATErrorPage atErrorPage) {
        // Retrying from the error page simply repeats the detail request.
        requestOrderDetail();
    }


    @OnClick(R.id.txt_tour_package_detail)
    void toPackageDetail(View v) {
        // Ignores the tap until a detail has been loaded.
        if (orderDetail == null) {
            return;
        }
        openPackageDetail();
    }

    @OnClick(R.id.bt_repay)
    void tourRePay(View v) {
        startRePay();
    }


    @Override
    public String getOrderNo() {
        // Comes from the list entry passed in the Intent, not from the detail response.
        return orderListRes.getBookingRefNo();
    }

    @Override
    public String getProductType() {
        return orderListRes.getProductType();
    }

    @Override
    public double getTotalPrice() {
        // The total is truncated to a whole number and then widened back to double, so 1299.8 is
        // reported as 1299.0, the same figure shown in packagePriceTxt.
        return (int) totalAmount;
    }

    @Override
    public ATOrderListRes getOrderInfo() {
        return orderListRes;
    }

    @Override
    public void showPayModel(ATCommonPayModel model) {
        Intent intent = new Intent(this, ATCommonPreparePayActivity.class);
        // The payment model travels under the "flag" extra to the prepare-pay screen.
        intent.putExtra("flag", model);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none is held or the held one is not showing, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // Calling this twice does no harm, because the second call finds the field null.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures reported by the presenter are handled the same way as an unsuccessful response,
        // by showing the server error page.
        showServerError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATSearchOrderDetailRes> rs) {
        // On failure, the server message is shown as a toast and the error page follows; the
        // previous orderDetail, if any, is kept.
        if (rs.isSuccess()) {
            orderDetail = rs.getData();
            bindOrderDetail();
        } else {
            ToastUtil.showShortToast((Context) this, (CharSequence) rs.getMessage());
            AppLog.debug("--------Error code ----->" + rs.getMessage());
            showServerError();
        }
    }

    private void bindOrderDetail() {
        // Builds nothing without a status name or a detail, which leaves the screen on whatever
        // content it already had.
        if (StringUtils.isEmpty(productName) || orderDetail == null) {
            return;
        }
        // setContentView must come before ButterKnife.bind, because the binder looks up every
        // required id in the layout just set.
        setContentView(R.layout.activity_order_tour_detail);
        ButterKnife.bind(this);
        titleTxt.setText(productName);
        // Runs after the plain title is set, so a recognised status replaces that text with its
        // own string and colour.
        applyTitleStyle(productName);
        packageNameTxt.setText(orderDetail.getPackageName());
        packageOrderTxt.setText(StringUtils.concat(getString(R.string.item_tour_order_list_id),
                String.valueOf(orderDetail.getPackageRefNo())));
        orderIdTxt.setText(orderDetail.getBookingRefNo());
        orderTimeTxt.setText(DateUtils.formatBookingTime(DateUtils.parseDate(orderDetail.getBookingDate())));
        connectorTxt.setText(StringUtils.concat(orderDetail.getContactDetails().getLastName(),
                orderDetail.getContactDetails().getFirstName()));
        phoneNumTxt.setText(StringUtils.concat(orderDetail.getContactDetails().getContactNo()));
        emailTxt.setText(StringUtils.concat(orderDetail.getContactDetails().getEmail()));

        // Must run before addTourViews and addPriceItems, because it is where chargeDetails is
        // assigned.
        computeTotalAmount();

        // Shows the total truncated to an int, for example 1299.8 is shown as 1299.
        packagePriceTxt.setText(String.valueOf((int) totalAmount));
        // The hotel is added before the tours, so it appears first in mContainer.
        addHotelView();
        addTourViews();
        setupVoucherList();
        showFlightDetails(orderDetail.getFlightDetails());
        // Also sets adultAmountCny, which openPackageDetail reads later.
        addPriceItems();

        // Because priceExpanded starts false, this first toggle opens the price section.
        showPriceInfo();

    }

    /**
     * Uses absolute values, so the sign of a charge does not matter. A PAYMENT row replaces the
     * running sum, and any other row adds to it. For example, ADULT 200, CHILD -100, PAYMENT -250
     * gives 200, then 300, then 250; if PAYMENT comes first, as in PAYMENT 250 then ADULT 200, the
     * result is 450.
     */
    private void computeTotalAmount() {
        chargeDetails = orderDetail.getChargeDetails();
        if (chargeDetails != null) {
            for (int i = 0; i < chargeDetails.size(); i++) {
                if (chargeDetails.get(i).getCategory().equals("PAYMENT")) {
                    totalAmount = Math.abs(chargeDetails.get(i).getTotalAmount());
                } else {
                    totalAmount += Math.abs(chargeDetails.get(i).getTotalAmount());
                }
            }
        }
    }


    private void initArguments() {
        orderListRes = (ATOrderListRes) getIntent().getSerializableExtra("AT_FLAG");
        // productName holds a status title as well as the header text: applyTitleStyle and
        // setupVoucherList compare it against status strings.
        productName = getIntent().getStringExtra("name");

        presenter = new HotelTourOrderDetailPresenter();
        // The presenter is wired to this view before any request, since it reports results through
        // the TourPayView callbacks.
        presenter.setView(this);
    }

    private void requestOrderDetail() {
        if (orderListRes == null) {
            return;
        }
        // Takes no arguments, so whatever the presenter needs about the order comes from this
        // view's getters.
        presenter.loadOrderDetail();
    }

    private void showFlightDetails(ATFlightDetails flight) {
        // A null flight hides the block and skips all of the text setting below.
        if (flight == null) {
            flightDetailLayout.setVisibility(View.GONE);
            return;
        }

        // Both numbers empty hides the whole block. Only the arrival number empty hides the first
        // number and time rows. Only the depart number empty hides the second pair. In every case
        // the code still goes on to fill all four text views.
        if (StringUtils.isEmpty(flight.getArrivalFlightNo()) && StringUtils.isEmpty(flight.getDepartFlightNo())) {
            flightDetailLayout.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(flight.getArrivalFlightNo())) {
            rlFlightNo.setVisibility(View.GONE);
            rlFlightNoTime.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(flight.getDepartFlightNo())) {
            rlFlightDepartNo.setVisibility(View.GONE);
            getRlFlightDepartNoTime.setVisibility(View.GONE);
        }


        flightNoTv.setText(flight.getArrivalFlightNo());
        endflightNoTv.setText(flight.getDepartFlightNo());
        // The start-time view shows the arrival date-time, and the end-time view shows the depart
        // date-time.
        flightTimeStartTv.setText(DateUtils.formatFlightTime(DateUtils.parseDate(flight.getArrivalDateTime())));
        flightTimeEndTv.setText(DateUtils.formatFlightTime(DateUtils.parseDate(flight.getDepartDateTime())));
    }

    /**
     * 描述：设置打包产品信息
     **/
    private void addTourViews() {
        // The passenger counts come from the last ADULT and CHILD charge rows and are repeated on
        // every tour card. For example, ADULT quantity 2 and CHILD quantity 1 pick the
        // adult-and-child format with "2" and "1".
        List<ATTour> tours = orderDetail.getTours();
        int quantityAdult = 0;
        int qunaantityChild = 0;
        if (!ListUtils.isEmpty(chargeDetails)) {
            for (int i = 0; i < chargeDetails.size(); i++) {
                String category = chargeDetails.get(i).getCategory();
                if (category.equals("ADULT")) {
                    quantityAdult = chargeDetails.get(i).getQuantity();
                }
                if (category.equals("CHILD")) {
                    qunaantityChild = chargeDetails.get(i).getQuantity();
                }
            }
        }
        if (!ListUtils.isEmpty(tours)) {
            for (int i = 0; i < tours.size(); i++) {
                View tourView = View.inflate(this, R.layout.tour_view_layout, null);
                TextView tourTitle = (TextView) tourView.findViewById(R.id.tour_name);
                TextView tvDateSession = (TextView) tourView.findViewById(R.id.tour_Date_Session);
                TextView tvAdultChild = (TextView) tourView.findViewById(R.id.tv_adult_child);

                tourTitle.setText(StringUtils.concat(tours.get(i).getTourName()));
                String preDate;
                // The date and session line appears only when the tour says its travel date is
                // specified; otherwise it is hidden.
                if (tours.get(i).isTravelDateSpecified()) {
                    String tourSession = tours.get(i).getTourSession();
                    preDate = StringUtils.concat(getString(R.string.item_tour_order_list_date),
                            getString(R.string.comma),
                            DateUtils.formatTravelDate(DateUtils.parseDate(tours.get(i).getTravelDate())),
                            getResources().getString(R.string.blank),
                            getSessionLabel(tourSession)
                    );
                    tvDateSession.setText(preDate);
                } else {
                    tvDateSession.setVisibility(View.GONE);
                }
                // Chooses a format by which counts are non-zero; when both are zero, the passenger
                // line is hidden.
                if (quantityAdult != 0 && qunaantityChild != 0) {
                    String peopleStr = String.format(getResources().getString(R.string.tour_people_adult), String.valueOf(quantityAdult),
                            String.valueOf(qunaantityChild));
                    tvAdultChild.setText(peopleStr);
                } else if (quantityAdult != 0) {
                    String peopleStr = String.format(getResources().getString(R.string.tour_people_adult_only), String.valueOf(quantityAdult));
                    tvAdultChild.setText(peopleStr);
                } else if (qunaantityChild != 0) {
                    String peopleStr = String.format(getResources().getString(R.string.tour_people_only_child), String.valueOf(qunaantityChild));
                    tvAdultChild.setText(peopleStr);
                } else {
                    tvAdultChild.setVisibility(View.GONE);
                }
                mContainer.addView(tourView);
            }
        }
    }

    private String getSessionLabel(String session) {
        // Compares the raw session string with each enum constant's name and returns that
        // constant's display value. A null or unknown session gives an empty label, so the date
        // line ends with a blank.
        String sessionLabel = "";
        if (ATTourSession.MORNING.toString().equals(session)) {
            sessionLabel = ATTourSession.MORNING.getValue();
        } else if (ATTourSession.AFTERNOON.toString().equals(session)) {
            sessionLabel = ATTourSession.AFTERNOON.getValue();
        } else if (ATTourSession.EVERYING.toString().equals(session)) {
            sessionLabel = ATTourSession.EVERYING.getValue();
        } else if (ATTourSession.FULLDAY.toString().equals(session)) {
            sessionLabel = ATTourSession.FULLDAY.getValue();
        }
        return sessionLabel;
    }

    /**
     * 描述：设置打包产品信息
     **/
    private void addHotelView() {
        ATSearchOrderDetailHotelDetailsRes hotelDetails = orderDetail.getHotelDetails();

        // With no hotel details, no hotel card is added at all.
        if (hotelDetails != null) {
            View hotelView = View.inflate(this, R.layout.hotel_view_layout, null);
            TextView hotelTitle = (TextView) hotelView.findViewById(R.id.hotel_name);
            TextView roomType = (TextView) hotelView.findViewById(R.id.tour_room_type);
            TextView hotelNightPeople = (TextView) hotelView.findViewById(R.id.hotel_night_people);

            hotelTitle.setText(hotelDetails.getHotelName());
            if (!ListUtils.isEmpty(orderDetail.getHotelDetails().getRooms())) {//特殊情况判空
                // Shows the first room's name together with the total number of rooms, so two
                // rooms of different types still display only the first name.
                String roomNums = String.format(getResources().getString(R.string.tour_room_type),
                        ((ATTourDetailRoom) orderDetail.getHotelDetails().getRooms().get(0)).getRoomName(),
                        String.valueOf(orderDetail.getHotelDetails().getRooms().size()));
                roomType.setText(roomNums);
            } else {
                roomType.setVisibility(View.GONE);
            }

            String checkin = DateUtils.formatStayDate(DateUtils.parseDate(hotelDetails.getCheckinDate()));
            String checkout = DateUtils.formatStayDate(DateUtils.parseDate(hotelDetails.getCheckoutDate()));
            // number of nights between check-in and check-out
            String nights = String.valueOf((DateUtils.parseDate(hotelDetails.getCheckoutDate()).getTime() - DateUtils.parseDate(hotelDetails.getCheckinDate()).getTime())/1000/60/60/24);

            String result = String.format(getResources().getString(R.string.hotel_night_people), checkin, checkout, nights);
            hotelNightPeople.setText(result);
            mContainer.addView(hotelView);
        }
    }

    /**
     * 描述：设置打包产品voucher信息
     **/
    void setupVoucherList() {
        // productName is non-null here because bindOrderDetail returns early when it is empty. The
        // comparison ignores case.
        if (productName.equalsIgnoreCase(ATOrderStatus.PAID.getLabel())) {
            confirmSheetLayout.setVisibility(View.VISIBLE);
            if (orderDetail != null) {
                this.vouchers = orderDetail.getVoucher();
                // An empty or missing voucher list leaves the section visible but with no adapter.
                if (!ListUtils.isEmpty(vouchers)) {//特殊情况判空

                    voucherAdapter = new TourVoucherAdapter(this, vouchers,
                            new TourOrderIndexListener(this));
                    confirmSheetListView.setAdapter(voucherAdapter);

                }
            }
        }
    }

    /**
     * position must be a valid index into vouchers, which is only set when setupVoucherList found
     * a non-empty list.
     */
    void openVoucherLink(int position) {
        Intent intentWeb = new Intent(ATTourOrderDetailActivity.this, ATWebViewActivity.class);
        // The web screen receives the voucher title, a flag of 0 and the voucher's link.
        intentWeb.putExtra("key_title", getResources().getString(R.string.voucher_label));
        intentWeb.putExtra("key_flag", 0);
        intentWeb.putExtra("key_url", vouchers.get(position).getLink());
        startActivity(intentWeb);
    }

    private void applyTitleStyle(String titleString) {
        // Matches the status name against four title strings; any other value leaves the title
        // uncoloured and the repay button as the layout defines it. Only the paid status keeps the
        // button, with the pay-again label.
        if (titleString.equals(getString(R.string.order_hoteltour_detail_title_paying))) {
            titleTxt.setText(getString(R.string.order_hoteltour_detail_title_paying));
            titleTxt.setTextColor(getResources().getColor(R.color.tab_txt_selected_color));
            payAgain.setVisibility(View.INVISIBLE);
        } else if (titleString.equals(getString(R.string.order_hoteltour_detail_title_paid))) {
            titleTxt.setText(getString(R.string.order_hoteltour_detail_title_paid));
            titleTxt.setTextColor(getResources().getColor(R.color.tab_txt_selected_color));
            payAgain.setText(getString(R.string.order_hoteltour_detail_pay_again));
        } else if (titleString.equals(getString(R.string.order_hoteltour_detail_title_finish))) {
            titleTxt.setTextColor(getResources().getColor(R.color.tab_txt_selected_color));
            titleTxt.setText(getString(R.string.order_hoteltour_detail_title_finish));
            payAgain.setVisibility(View.INVISIBLE);
        } else if (titleString.equals(getString(R.string.order_hoteltour_detail_title_cancel))) {
            titleTxt.setTextColor(getResources().getColor(R.color.register_color));
            titleTxt.setText(getString(R.string.order_hoteltour_detail_title_cancel));
            payAgain.setVisibility(View.INVISIBLE);
        }
    }

    private void addPriceItems() {
        // A price block is inflated on every call but attached only when chargeDetails is
        // non-null; only ADULT and CHILD rows are listed.
        View priceView = View.inflate(this, R.layout.activity_order_price_layout, null);
        if (chargeDetails != null) {
            LinearLayout layout = (LinearLayout) priceView.findViewById(R.id.linear_price_detail);
            for (int i = 0; i < chargeDetails.size(); i++) {
                if (chargeDetails.get(i).getCategory().equals("ADULT")) {
                    adultAmountCny = chargeDetails.get(i).getAmountInCNY();
                    // For example, ADULT with CNY amount -300 and quantity 2 becomes a row showing
                    // the price sign, 300 and a multiplication sign before 2.
                    addPriceRow(layout, getString(R.string.order_adult_fare_detailed),
                            String.valueOf(Math.abs(adultAmountCny)), chargeDetails.get(i).getQuantity(), false);
                }
                if (chargeDetails.get(i).getCategory().equals("CHILD")) {
                    addPriceRow(layout, getString(R.string.order_price_detailed),
                            String.valueOf(Math.abs(chargeDetails.get(i).getAmountInCNY())), chargeDetails.get(i).getQuantity(), false);
                }
            }
            priceLayout.addView(priceView);
        }
    }

    @OnClick(R.id.linear_price_show)
    void showPriceInfo() {
        // Toggles between expanded and collapsed, keeping the arrow's selected state in step with
        // the visibility of the section.
        if (!priceExpanded) {
            iv_price_arrow.setSelected(true);
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            iv_price_arrow.setSelected(false);
            priceLayout.setVisibility(View.GONE);
        }
        priceExpanded = !priceExpanded;
    }

    private void addPriceRow(LinearLayout linearLayout, String ratePlanDetails, String charge, int quantity, boolean isNight) {

        LinearLayout item = (LinearLayout) View.inflate(this, R.layout.activity_order_item_plans, null);
        TextView txtPlanName = (TextView) item.findViewById(R.id.txt_room_plan_name);
        TextView txtPlanPrice = (TextView) item.findViewById(R.id.txt_room_plan_price);
        txtPlanName.setText(ratePlanDetails);
        // With isNight false, the row shows price sign, charge, multiplication sign and quantity;
        // with true, only price sign and charge. Every call in this class passes false.
        if (!isNight) {
            txtPlanPrice.setText(StringUtils.concat(getString(R.string.price_sign),
                    getString(R.string.blank), charge,
                    getString(R.string.blank), getString(R.string.multiplication),
                    getString(R.string.blank), String.valueOf(quantity))
            );
        } else {
            txtPlanPrice.setText(StringUtils.concat(getString(R.string.price_sign),
                    getString(R.string.blank), charge));
        }
        linearLayout.addView(item);
    }


    private void openPackageDetail() {
        // Only the package id and the adult CNY price are filled in; the price is 0 when there is
        // no ADULT charge row.
        ATTourList tour = new ATTourList();
        tour.setPackageID(orderDetail.getPackageID());
        tour.setLeadinPrice(String.valueOf(adultAmountCny));

        Intent intentPackage = null;
        // A PACKAGE_T order opens the tour detail screen. Any other product type opens the
        // hotel-tour screen, which also receives the status name.
        if (ATProductType.PACKAGE_T.toString().equals(orderListRes.getProductType())) {
            intentPackage = new Intent(this, ATTourDetailActivity.class);
            intentPackage.putExtra("tourListSelect", tour);
        } else {
            intentPackage = new Intent(this, ATHotelTourDetailActivity.class);
            intentPackage.putExtra("paidstatus", productName);
            intentPackage.putExtra("hotelTourSelect", tour);
        }
        startActivity(intentPackage);
    }

    private void startRePay() {
        // The repay button exists only after bindOrderDetail has run, so orderDetail is already
        // set when this is reached.
        presenter.buildPaymentModel(orderDetail);
    }
}
