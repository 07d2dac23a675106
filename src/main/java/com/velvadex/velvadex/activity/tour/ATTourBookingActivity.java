/*
 * Runs the booking form for a day-tour package. It reads the tour detail, the chosen tour list and
 * a price type from the launching intent. From these it builds either an adult-price row or a
 * child combo block, then tracks headcounts, traveller and contact input, a pickup hotel and a
 * running total. Work goes through a TourBookingPresenter that is attached in onCreate and
 * detached in onDestroy, and answers come back through the TourSearchPriceView callbacks.
 * Confirming checks the form and fetches a fresh quote; the quote callback then submits the order,
 * and a created order opens the payment screen. childAges, searchPrice, priceInfo and
 * chargeDetails are shared state, and the order in which they are filled matters.
 */
package com.velvadex.velvadex.activity.tour;

import android.app.Activity;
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
import android.widget.EditText;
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
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;
import com.velvadex.velvadex.activity.personal_center.ATSignInActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerActivity;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.api.ATTravelersInputEnum;
import com.velvadex.velvadex.api.ATTravellerIdType;
import com.velvadex.velvadex.api.enumerations.ATTourDetailPriceEnum;
import com.velvadex.velvadex.api.enumerations.ATTourOrderCategoryEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATTourRequest;
import com.velvadex.velvadex.api.request.ATToursRequest;
import com.velvadex.velvadex.api.request.ATUnSignInTrack;
import com.velvadex.velvadex.api.request.tour.ATChargeDetails;
import com.velvadex.velvadex.api.request.tour.ATContactDetails;
import com.velvadex.velvadex.api.request.tour.ATCreateOrderRequest;
import com.velvadex.velvadex.api.request.tour.ATPhone;
import com.velvadex.velvadex.api.request.tour.ATPickupPoint;
import com.velvadex.velvadex.api.request.tour.ATTour;
import com.velvadex.velvadex.api.request.tour.ATTraveler;
import com.velvadex.velvadex.api.request.tour.ATTravelerDocument;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.tour.ATCreateOrder;
import com.velvadex.velvadex.model.tour.ATPickupInfos;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.model.tour.ATTourModel;
import com.velvadex.velvadex.model.tour.ATTourPrices;
import com.velvadex.velvadex.model.tour.ATTourSearchPrice;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.presenter.tour.TourBookingPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.tour.TourSearchPriceView;
import com.velvadex.velvadex.widget.DialogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一日游填写订单页
 */
public class ATTourBookingActivity extends ATTitleActivity implements TourSearchPriceView {

    @Bind(R.id.add_comboText) TextView addComboText;
    @Bind(R.id.image_add_combo) ImageView imageAddCombo;
    @Bind(R.id.linearLayout_add_combo) LinearLayout linearLayoutAddCombo;
    @Bind(R.id.linearLayout_child_comboDetail) LinearLayout linearChildrenComboDetail;
    @Bind(R.id.textView_countryCode) TextView textViewCountryCode;
    @Bind(R.id.textView_nationnalityCode) TextView textViewNationnalityCode;
    @Bind(R.id.textView_total_amount) TextView textTotalAmount;
    @Bind(R.id.textView_ticket_num) TextView textViewTicketNum;
    @Bind(R.id.editText_surname) EditText editTextSurname;
    @Bind(R.id.editText_name) EditText editTextName;
    @Bind(R.id.editText_contact_surname) EditText editTextContactSurname;
    @Bind(R.id.editText_contact_name) EditText editTextContactName;
    @Bind(R.id.editText_contact_phone) EditText editTextContactPhone;
    @Bind(R.id.editText_contact_email) EditText editTextContactEmail;
    @Bind(R.id.linearLayout_pickup_point) RelativeLayout linearLayoutPickupPoint;
    @Bind(R.id.textView_hotel_name) TextView textViewHotelName;
    @Bind(R.id.grayFrameLayout) FrameLayout grayFrameLayout;
    @Bind(R.id.tax_linearLayout) LinearLayout taxLinearLayout;
    @Bind(R.id.linearLayout_adultPrice) LinearLayout linearLayoutAdultPrice;
    @Bind(R.id.linearLayout_children_combo) LinearLayout linearLayoutChildrenCombo;
    @Bind(R.id.imgReduce) ImageView imgReduce;
    @Bind(R.id.imgAdd) ImageView imgAdd;
    @Bind(R.id.editText_passport) EditText editTextPassport;
    @Bind(R.id.linearLayout_passport) LinearLayout linearLayoutPassport;
    @Bind(R.id.linearLayout_attractionNum) LinearLayout linearLayoutAttractionNum;
    @Bind(R.id.up_imageView) ImageView upImageView;
    @Bind(R.id.tourDetailListView) ListView tourDetailListView;

    /**
     * The default instance is replaced in onCreate by the intent extra "tourDetail", which can be
     * null when the extra is missing. Later code checks for null before using it.
     */
    ATTourDetail tourDetail = new ATTourDetail();
    private ATTourList selectedTourList;
    private List<ATTours> tourList;
    TourBookingPresenter presenter;
    DialogHelper popupWindow;
    private CommonAdapter<ATTours> tourAdapter;
    private ATPickupPoint pickupPoint = new ATPickupPoint();
    private ATCountry nationality;
    private boolean pickupPointSelected;
    private String contactSalutation;
    private String travelerSalutation;
    private String travelersInputType;
    /**
     * isAdultPriceMode and isChildPriceMode are set once, by configurePriceMode, and are only
     * passed on to presenter.createTourItemView for the add-package dialog.
     */
    private boolean isAdultPriceMode;
    private boolean isChildPriceMode;
    /**
     * Comes from the intent extra "tour_order_price_type", defaulting to 0. It is compared with
     * the CHILD_PRICE and ADULT_PRICE values; if it matches neither, no price row is built.
     */
    private int priceType;
    private String childBirthday;
    private boolean taxExpanded;
    private String nationalityCode;
    /**
     * adultNum and childNum are snapshots of the displayed counts, filled by updateTicketCounts.
     * childPrice and adultPrice are the per-person CNY amounts copied from searchPrice by
     * updatePriceFromPrices.
     */
    private int adultNum, childNum, childPrice;
    int adultPrice;
    /**
     * This position is handed to presenter.updatePlayTime when a calendar result for request 103
     * arrives.
     */
    int calendarIndex;
    private Dialog loadingDialog;

    /**
     * searchPrice holds the quote loaded for display and drives the running totals. priceInfo
     * holds the quote fetched when the user confirms, and it is the one used for charge details
     * and for the payment screen.
     */
    ATTourSearchPrice searchPrice;
    private ATTourSearchPrice priceInfo;

    private ATChargeDetails chargeDetails;

    /**
     * buildTourPriceRequest clears and refills this list. buildCreateOrderRequest sends it
     * unchanged, so an order always carries the ages gathered by the most recent price request.
     */
    private List<Integer> childAges = new ArrayList<>();
    private ATPhone contactPhone = new ATPhone();
    private List<ATTravellerIdInfo> travellerIdInfos;
    /**
     * Stays null unless addAdultPriceRow inflated the adult row, and applyPrices checks for that
     * before writing a price into it.
     */
    TextView adultPriceText;
    private TextView childPriceText;
    /**
     * The working adult count for addAdult and reduceAdult. Both re-read it from textViewTicketNum
     * first, so the label is the source of truth.
     */
    int adultCount;
    /**
     * Assigned only by addChildComboView. updateTicketCounts checks it for null; the other readers
     * use it only when linearChildrenComboDetail has rows.
     */
    TextView childNumText;
    /**
     * minPax and maxAdult are copied from tourDetail in initViews. A maxAdult of -1 means addAdult
     * applies no upper limit.
     */
    int minPax;
    int maxAdult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tour_booking);
        ButterKnife.bind(this);

        AnalyticsTracker.getInstance().onPageStart("MobileAttractionOrder");

        // The extras must be read before initViews and initTourList, because both use tourDetail,
        // selectedTourList and priceType.
        tourDetail = (ATTourDetail) getIntent().getSerializableExtra("tourDetail");
        selectedTourList = (ATTourList) getIntent().getSerializableExtra("tourListSelect");
        priceType = getIntent().getIntExtra("tour_order_price_type", 0);

        // The presenter has to be attached before initViews: in child mode, configurePriceMode
        // calls addChildComboView, which calls presenter.createMinPaxView.
        presenter = new TourBookingPresenter();
        presenter.attachView(this);

        initViews();
        setGestureEnabled(false);
        initTourList();
    }

    private void initTourList() {
        // setTourData must come before createAdapter and getTourModels, which work from that data.
        // The first price quote is then requested through loadPrice.
        presenter.setTourData(selectedTourList, tourDetail);
        presenter.createAdapter();
        tourAdapter = presenter.getAdapter();
        tourDetailListView.setAdapter(tourAdapter);
        presenter.loadPrice(true, false);
        List<ATTourModel> list = presenter.getTourModels();
        // The click listener receives the same model list that the order and price requests later
        // read dates and sessions from.
        tourDetailListView.setOnItemClickListener(new BookingCalendarItemClickListener(this, list));

    }

    private void initViews() {

        hideTitleBar();

        // When tourDetail is null, tourList stays null, minPax and maxAdult stay 0, and neither
        // the adult row nor the child block is built.
        if (tourDetail != null) {
            tourList = tourDetail.getTours();
            minPax = tourDetail.getMinPax();
            maxAdult = tourDetail.getMaxAdult();
            configurePriceMode();
        }

        StringUtils.rejectSymbols(editTextSurname, 3);
        StringUtils.rejectSymbols(editTextName, 3);
        StringUtils.rejectSymbols(editTextContactSurname, 2);
        StringUtils.rejectSymbols(editTextContactName, 2);

        resetSelectedStates();
    }

    private void configurePriceMode() {
        // Packages marked adult-only hide the add-package entry, so the user cannot open the combo
        // dialog for them.
        linearLayoutAddCombo.setVisibility(tourDetail.isOnlyForAdult() ? View.GONE : View.VISIBLE);
        // Child mode hides the adult row and builds the child block. Adult mode adds the adult row
        // and starts the ticket count at minPax; for example, a minPax of 2 shows "2".
        if (priceType == ATTourDetailPriceEnum.CHILD_PRICE.getValue()) {
            linearLayoutAdultPrice.setVisibility(View.GONE);
            addChildComboView();
            isChildPriceMode = true;
        } else if (priceType == ATTourDetailPriceEnum.ADULT_PRICE.getValue()) {
            addAdultPriceRow();
            isAdultPriceMode = true;
            textViewTicketNum.setText(String.valueOf(minPax));
        }
    }

    /**
     * Both buttons start selected. addAdult and reduceAdult deselect one of them when the count
     * reaches a limit.
     */
    private void resetSelectedStates() {
        imgAdd.setSelected(true);
        imgReduce.setSelected(true);
    }

    /**
     * 添加成人数量
     */
    @OnClick(R.id.imgAdd) void addAdult(View view) {
        // 默认选项处理
        imgAdd.setSelected(true);
        // The count is re-read from the label because configurePriceMode seeds the label with
        // minPax, not the field. An empty label keeps the previous adultCount.
        if (!StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
            adultCount = Integer.parseInt(textViewTicketNum.getText().toString());
        }
        ++adultCount;
        imgReduce.setSelected(true);
        // For example, with maxAdult 4 and a label of "3", the count becomes 4, which reaches the
        // limit, so the add button is deselected. A further tap computes 5, which is clamped back
        // to 4.
        if (maxAdult != -1 && adultCount >= maxAdult) {
            imgAdd.setSelected(false);
            adultCount = maxAdult;
        }
        textViewTicketNum.setText(String.valueOf(adultCount));
        updateTotalAmount();
    }

    /**
     * 减少成人数量
     */

    @OnClick(R.id.imgReduce) void reduceAdult(View view) {
        // 默认选项处理
        imgReduce.setSelected(true);
        imgAdd.setSelected(true);
        if (!StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
            adultCount = Integer.parseInt(textViewTicketNum.getText().toString());
        }
        --adultCount;
        // The count never goes below 0; for example, "1" becomes 0 and the reduce button is
        // deselected. minPax is not enforced here; checkMinPax checks it at confirm time.
        if (adultCount <= 0) {
            adultCount = 0;
            imgReduce.setSelected(false);
        }
        textViewTicketNum.setText(String.valueOf(adultCount));
        updateTotalAmount();
    }

    /**
     * 添加其他套餐
     */
    @OnClick(R.id.linearLayout_add_combo) void addOtherPackage(View view) {
        // The dialog opens only while the adult row or the child block is still hidden. When both
        // are shown, there is nothing left to add.
        if (linearLayoutAdultPrice.getVisibility() != View.VISIBLE ||
                linearLayoutChildrenCombo.getVisibility() != View.VISIBLE) {
            showAddComboDialog();
        }
    }

    /**
     * 添加游客信息
     */
    @OnClick(R.id.linearLayout_contact_details) void addTraveller(View view) {

        AnalyticsTracker.getInstance().trackEvent("attraction_order", "click",
                "attraction_order_contact_label");
        // A signed-out user is sent to sign-in with request 101. When that returns result 200,
        // onActivityResult opens the traveller picker.
        if (AppUtils.isLoggedIn()) {
            startTravellerForResult(2);
        } else {
            startSignInForResult(101);
        }
    }

    /**
     * 添加联系人
     */
    @OnClick(R.id.linearLayout_travel_details) void addContact(View view) {

        AnalyticsTracker.getInstance().trackEvent("attraction_order", "click",
                "attraction_order_contact_label");
        // Follows the same pattern as addTraveller: a signed-out user goes to sign-in with request
        // 102, and the contact picker opens when it returns.
        if (AppUtils.isLoggedIn()) {
            startContactForResult(1);
        } else {
            startSignInForResult(102);
        }
    }

    /**
     * 跳转到选择取酒店页面
     */
    @OnClick(R.id.layout_select_hotel) void toSelectHotel(View view) {
        if (tourDetail != null) {
            Intent intent = new Intent(this, ATPickUpListActivity.class);
            intent.putExtra("pickageID", tourDetail.getPackageID());
            // The current hotel label text is passed to the pickup list, and the choice comes back
            // as request 104.
            intent.putExtra("pickup_point", textViewHotelName.getText());
            startActivityForResult(intent, 104);
        }
    }

    public void startSignInForResult(int requestCode) {
        startActivityForResult(new Intent(this, ATSignInActivity.class), requestCode);
    }

    @Override public void initContent() {
    }

    private void submitCreateOrder() {
        // Connectivity is checked before the request is built, so an offline tap only shows a
        // toast and sends nothing.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ATAPIRequest priceRequest = buildCreateOrderRequest();
            presenter.createOrder(priceRequest);
        } else {
            ToastUtil.showShortToast(this, getString(R.string.internet_error_tips));
        }
    }

    private void requestTourPrice() {
        // This is the quote fetched at confirm time. onTourSearchPrice's non-search branch stores
        // it in priceInfo and then calls submitCreateOrder.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ATAPIRequest priceRequest = buildTourPriceRequest();
            presenter.fetchTourPrice(priceRequest, false, false);
        } else {
            ToastUtil.showShortToast(this, getString(R.string.internet_error_tips));
        }
    }

    /**
     * Nothing changes until a quote has arrived in searchPrice, because the per-person prices come
     * from it.
     */
    private void updateTotalAmount() {
        if (searchPrice != null) {
            updatePriceFromPrices();
            int st = 0;
            int et = 0;
            if (!StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
                st = Integer.parseInt(textViewTicketNum.getText().toString());
            }
            // With child rows present, the total is children × childPrice + adults × adultPrice;
            // for example, 1 × 60 + 2 × 100 = 260.
            if (linearChildrenComboDetail.getChildCount() != 0) {
                if (!StringUtils.isEmpty(childNumText.getText().toString())) {
                    et = Integer.parseInt(childNumText.getText().toString());
                }
                textTotalAmount.setText(String.valueOf(et * childPrice + st * adultPrice));
            } else {
                // Without child rows, the adult-only total uses adultCount, which addAdult and
                // reduceAdult set just before calling here. For example, 3 × 120 gives 360.
                textTotalAmount.setText(String.valueOf(adultPrice * adultCount));
            }
        }
    }

    /**
     * 选择所在国家
     */
    @OnClick(R.id.linearLayout_country_code) void transferATCountryActivity(View view) {
        Intent intent = new Intent(this, ATCountryActivity.class);
        // The flag asks the country list for phone codes. The result comes back as request 100 and
        // fills the contact's country code.
        intent.putExtra("is_show_country_code", true);
        startActivityForResult(intent, 100);
    }

    /**
     * 显示或隐藏费用明细
     */
    @OnClick(R.id.textView_order_cost_detail) void clickOrderCostDetail(View view) {
        // Toggles the fee panel. The tracking label reports the direction of the change.
        if (taxExpanded) {
            collapseTaxPanel();
            presenter.trackOrderClick("attraction_order_cost_up_label");
        } else {
            expandTaxPanel();
            presenter.trackOrderClick("attraction_order_cost_down_label");
        }
    }

    @OnClick(R.id.textView_nationnalityCode) void toChooseCountry(View view) {
        Intent intent = new Intent(this, ATCountryActivity.class);
        // Uses request 3 without the phone-code flag, and the chosen country is stored as the
        // traveller's nationality.
        startActivityForResult(intent, 3);
    }

    /**
     * Tapping the dimmed background closes the fee panel.
     */
    @OnClick(R.id.grayFrameLayout) void onClickTransparency(View view) {
        collapseTaxPanel();
    }

    @OnClick(R.id.tax_linearLayout)
    void doNothing(View view) {}

    private void startTravellerForResult(int fromDesc) {
        Intent i = new Intent(this, ATTravellerActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isAddToutTraveller", true);
        mBundle.putBoolean("isInternationalFlight", true);
        // numChild is the size of childAges, which only buildTourPriceRequest fills, so it is 0
        // before the first confirm. numAdult is filled from tourList.size().
        mBundle.putInt("numChild", childAges.size());
        mBundle.putInt("numAdult", tourList.size());
        i.putExtras(mBundle);
        startActivityForResult(i, fromDesc);
    }

    final void addAdultPriceRow() {
        // With an empty tour list no row is built and adultPriceText stays null. applyPrices then
        // skips both the adult label and the adult share of the total.
        if (!ListUtils.isEmpty(tourList)) {
            View adultPriceView = View.inflate(this, R.layout.add_adultpriceview, null);
            TextView addAdultPriceDes = (TextView) adultPriceView.findViewById(R.id.addtoutDes);
            adultPriceText = (TextView) adultPriceView.findViewById(R.id.adultPrice);
            linearLayoutAttractionNum.addView(adultPriceView);
            // The title is the package name followed by a space and an opening bracket. content
            // begins with the same title and adds the reference number, and both are handed to
            // formatColored.
            String title = StringUtils.join(tourDetail.getPackageName(), getString(R.string.space),
                    getString(R.string.left_bracket));
            String content = StringUtils.join(title, getString(R.string.space),
                    getString(R.string.attraction_ref_no), getString(R.string.colon),
                    getString(R.string.space), tourDetail.getPackageRefNo(),
                    getString(R.string.right_bracket));

            addAdultPriceDes.setText(
                    StringUtils.formatColored(getResources().getColor(R.color.orderDetailTitle), 12,
                            title, content));
        }
    }

    private void startContactForResult(int fromDesc) {
        Intent i = new Intent(this, ATTravellerActivity.class);
        Bundle mBundle = new Bundle();
        // Request 1 comes back with a "selectContactsList" extra, and onActivityResult takes the
        // first entry from it.
        mBundle.putBoolean("addContacts", true);
        mBundle.putBoolean("isInternationalFlight", true);
        i.putExtras(mBundle);
        startActivityForResult(i, fromDesc);
    }

    private void showAddComboDialog() {
        // Prices are refreshed first so the dialog's item view shows the latest adult and child
        // amounts.
        if (searchPrice != null) {
            updatePriceFromPrices();
        }

        View contentView = presenter.createTourItemView(adultPrice, childPrice, tourDetail,
                isChildPriceMode, isAdultPriceMode);

        TextView cancel = (TextView) contentView.findViewById(R.id.packageCancel);
        TextView confirm = (TextView) contentView.findViewById(R.id.packageConfirm);
        ImageView firstImage = (ImageView) contentView.findViewById(R.id.firstImage);
        ImageView secondImage = (ImageView) contentView.findViewById(R.id.secondImage);

        // A new DialogHelper is created on every open, replacing the earlier popupWindow
        // reference.
        popupWindow = new DialogHelper();
        popupWindow.showDialogDefault(this, contentView, 1.0f,
                Gravity.BOTTOM, R.style.dialog_bottom);
        popupWindow.setCanceledOnTouchOutside(true);

        bindOptionListeners(firstImage, secondImage, cancel);
        // Confirm and the option listeners are attached after showDialogDefault, to views inside
        // contentView.
        confirm.setOnClickListener(new BookingSubmitClickListener(this));
    }

    private void bindOptionListeners(ImageView firstImage, ImageView secondImage, TextView cancel) {
        firstImage.setOnClickListener(new BookingToggleSelectedClickListener(this, firstImage));
        secondImage.setOnClickListener(new ToggleSelectedClickListener(this, secondImage));
        cancel.setOnClickListener(new ComboToggleClickListener(this, firstImage, secondImage));
    }

    private ATAPIRequest buildCreateOrderRequest() {
        List<ATTourModel> list = presenter.getTourModels();
        ATAPIRequest request = new ATAPIRequest();
        ATCreateOrderRequest requestBody = new ATCreateOrderRequest();
        // 套餐ID
        if (tourDetail != null && (!StringUtils.isEmpty(tourDetail.getPackageID()))) {
            requestBody.setPackageID(Integer.parseInt(tourDetail.getPackageID()));
        }
        // 成人人数
        if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE &&
                !StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
            requestBody.setAdult(Integer.parseInt(textViewTicketNum.getText().toString()));
        }
        // 儿童人数
        if (linearLayoutAdultPrice.getVisibility() == View.GONE &&
                linearChildrenComboDetail.getChildCount() != 0) {
            requestBody.setChild(childAges);
        } else if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE &&
                linearChildrenComboDetail.getChildCount() != 0) {
            if (!StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
                requestBody.setAdult(Integer.parseInt(textViewTicketNum.getText().toString()));
            }
            requestBody.setChild(childAges);
        }
        // tour 子集
        List<ATTour> toursList = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ATTour tours = new ATTour();
                ATTourModel item = list.get(i);
                tours.setTourID(item.getTourID());
                tours.setTravelDate(DateUtils.formatTravelDate(item.getPlayTime()));
                tours.setTourSession(item.getSelectTourSession());
                toursList.add(tours);
            }
        }
        requestBody.setTours(toursList);
        // 接送服务
        requestBody.setPickupPoint(pickupPoint);
        // 游客信息
        List<ATTraveler> listTravel = new ArrayList<>();
        // Exactly one traveller entry is sent, built from the traveller fields on the form.
        listTravel.add(buildTraveler());
        requestBody.setTravelers(listTravel);
        // 联系人详情
        ATContactDetails contactDetails = new ATContactDetails();
        fillContactDetails(contactDetails);
        requestBody.setContactDetails(contactDetails);
        // buildChargeDetails also stores its result in the chargeDetails field, which onResponse
        // reads for the currency and the total.
        requestBody.setChargeDetails(buildChargeDetails(priceInfo));
        //添加用户记录
        if (!AppUtils.isLoggedIn()) {
            ATUnSignInTrack track = new ATUnSignInTrack();
            track.setDeviceID(DeviceIdentifier.getInstance().deviceId);
            requestBody.setTrack(track);
        }

        request.setRequestObject(requestBody);
        request.setCode(ATAPICode.CREATE_TOUR_ORDER.toString());
        return request;
    }

    private void fillContactDetails(ATContactDetails contactDetails) {
        // The contact's salutation comes from a picked contact, or falls back to MALE_CODE.
        if (contactSalutation != null) {
            contactDetails.setSalutation(contactSalutation);
        } else {
            contactDetails.setSalutation(ATSexEnum.MALE_CODE.toString());
        }
        contactDetails.setLastName(editTextContactSurname.getText().toString());
        contactDetails.setFirstName(editTextContactName.getText().toString());
        contactDetails.setEmail(editTextContactEmail.getText().toString());
        if (AppUtils.isLoggedIn()) {
            contactDetails.setMemberID(AppPreferences.getInstance().getSignIn().getMemberID());
        }
        // contactPhone is shared with request 100 in onActivityResult. It is overwritten here with
        // the current label and field so the order sends what is on screen.
        contactPhone.setCountryCode(textViewCountryCode.getText().toString());
        contactPhone.setPhoneNo(editTextContactPhone.getText().toString());
        contactDetails.setContactNo(contactPhone);
    }

    private ATTraveler buildTraveler() {
        ATTraveler traveler = new ATTraveler();
        // A birthday is sent only when child rows exist. It comes from collectChildAges, which
        // leaves the value for the last non-empty age row.
        if (linearChildrenComboDetail.getChildCount() != 0) {
            traveler.setdOB(childBirthday);
        }
        // The traveller type follows the adult row. With both adults and children shown, the
        // single traveller is sent as "Adult".
        if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE) {
            traveler.setTravelerType("Adult");
        } else {
            traveler.setTravelerType("Child");
        }
        if (travelerSalutation != null) {
            traveler.setSalutation(travelerSalutation);
        } else {
            traveler.setSalutation(ATSexEnum.MALE_CODE.toString());
        }
        traveler.setLastName(editTextSurname.getText().toString());
        traveler.setFirstName(editTextName.getText().toString());
        // Nationality is taken in this order: the picked traveller's country code, then the
        // country chosen through request 3, then "CN". A picked traveller's code therefore
        // outranks a later explicit nationality choice.
        if (nationalityCode != null) {
            traveler.setNationalityCode(nationalityCode);
        } else if (nationality != null) {
            traveler.setNationalityCode(nationality.getCountryAbbreviation());
        } else {
            traveler.setNationalityCode("CN");
        }
        // travelersInputType is set by applyPrices from the quote, so a quote must have been
        // applied before this runs. This branch also keeps the passport row's visibility in line
        // with it.
        if (travelersInputType.equals(ATTravelersInputEnum.WITHDOCUMENTINFO.toString())) {
            linearLayoutPassport.setVisibility(View.VISIBLE);
            boolean isHadPassport = false;
            ATTravelerDocument travelerDocument = new ATTravelerDocument();
            travelerDocument.setDocumentType("pp");
            if (!ListUtils.isEmpty(travellerIdInfos)) {
                for (int i = 0; i < travellerIdInfos.size(); i++) {

                    ATTravellerIdInfo item = travellerIdInfos.get(i);

                    // The first saved ID whose type is a passport supplies the document, and the
                    // loop stops there.
                    if (item.getIdType() == ATTravellerIdType.PASSPORT.getValue()) {
                        isHadPassport = true;
                        travelerDocument.setDocumentNumber(String.valueOf(item.getIdNumber()));
                        travelerDocument.setDocumentExpiryDate(item.getIdActivatedDate());
                        travelerDocument.setDocumentIssuanceCountry(item.getIdCountry());
                        traveler.setTravelerDocument(travelerDocument);
                        break;
                    }
                }
            }
            // Without a saved passport, the number typed on the form is used, with an issuing
            // country of "CN" and an expiry of the current time plus 365 days in milliseconds.
            if (!isHadPassport) {
                travelerDocument.setDocumentNumber(editTextPassport.getText().toString());
                // 设置护照的过期时间为一年后
                travelerDocument.setDocumentExpiryDate(DateUtils.formatTravelDate(
                        new Date().getTime() + 31536000000L));
                travelerDocument.setDocumentIssuanceCountry("CN");
                traveler.setTravelerDocument(travelerDocument);
            }
        } else if (travelersInputType.equals(ATTravelersInputEnum.WITHOUTDOCUMENTINFO.toString())) {
            linearLayoutPassport.setVisibility(View.GONE);
        }
        return traveler;
    }

    private ATAPIRequest buildTourPriceRequest() {
        // Clearing first stops the ages from piling up across repeated confirms, since
        // collectChildAges only appends.
        childAges.clear();
        List<ATTourModel> list = presenter.getTourModels();
        ATAPIRequest request = new ATAPIRequest();
        ATTourRequest requestBody = new ATTourRequest();

        // With a null tourDetail, the request carries only the API code and an empty body.
        if (tourDetail != null) {
            // 套餐ID
            requestBody.setPackageID(String.valueOf(tourDetail.getPackageID()));
            // 成人人数
            if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE &&
                    !StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
                requestBody.setAdult(Integer.parseInt(textViewTicketNum.getText().toString()));
            }
            // 儿童人数
            if (linearLayoutAdultPrice.getVisibility() == View.GONE &&
                    linearChildrenComboDetail.getChildCount() != 0) {
                collectChildAges();
                requestBody.setChild(childAges);
            } else if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE &&
                    linearChildrenComboDetail.getChildCount() != 0) {
                if (!StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
                    requestBody.setAdult(Integer.parseInt(textViewTicketNum.getText().toString()));
                }
                collectChildAges();
                requestBody.setChild(childAges);
            }
            // tour 子集
            List<ATToursRequest> requestList = new ArrayList<>();
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ATTourModel model = list.get(i);
                    ATToursRequest tours = new ATToursRequest();
                    tours.setTourID(model.getTourID());
                    tours.setTravelDate(DateUtils.formatTravelDate(model.getPlayTime()));
                    tours.setTourSession(model.getSelectTourSession());
                    requestList.add(tours);
                }
                // Unlike the order request, the tours list is set here only when there are models.
                requestBody.setTours(requestList);
            }
        }
        request.setRequestObject(requestBody);
        request.setCode(ATAPICode.TOUR_PACKAGE.toString());
        return request;
    }

    private void collectChildAges() {
        for (int i = 0; i < linearChildrenComboDetail.getChildCount(); i++) {
            View comboDetail = linearChildrenComboDetail.getChildAt(i);
            EditText age = (EditText) comboDetail.findViewById(R.id.editText_age);
            // Blank age rows are skipped; commitData rejects blanks before reaching this point.
            // For example, ages 4 and 9 give childAges [4, 9] and a childBirthday derived from 9,
            // the last row.
            if (!StringUtils.isEmpty(age.getText().toString())) {
                int each_age = Integer.parseInt(age.getText().toString());
                childAges.add(each_age);
                childBirthday = DateUtils.formatDate(DateUtils.addYears(-each_age));
            }
        }
    }

    private void applyPrices(ATTourSearchPrice tourSearchPrice, boolean isAddCost) {
        int sum = 0;
        // Counts are read from the labels first so that the adultNum and childNum used in the sum
        // are current.
        updateTicketCounts();
        if (tourSearchPrice != null && !ListUtils.isEmpty(tourSearchPrice.getPrices())) {

            List<ATTourPrices> priceList = tourSearchPrice.getPrices();
            if (!ListUtils.isEmpty(priceList)) {
                for (int i = 0; i < priceList.size(); i++) {
                    ATTourPrices prices = priceList.get(i);
                    if (ATTourOrderCategoryEnum.ADULT.toString().equals(prices.getCategory())) {
                        presenter.setAdultMin(prices.getAmountInCNY());
                        // A category counts toward the label and the sum only if its label view
                        // exists. With isAddCost true, for example, adult 100 × 2 plus child 60 ×
                        // 1 gives a total of 260.
                        if (adultPriceText != null) {
                            adultPriceText.setText(StringUtils.join(getString(R.string.cny),
                                    String.valueOf(prices.getAmountInCNY())));
                            updateTotalByPrice(isAddCost, prices);
                            if (isAddCost) {
                                sum += adultNum * prices.getAmountInCNY();
                            }
                        }
                    } else if (ATTourOrderCategoryEnum.CHILD.toString()
                            .equals(prices.getCategory())) {
                        presenter.setChildMin(prices.getAmountInCNY());
                        if (childPriceText != null) {
                            childPriceText.setText(StringUtils.join(getString(R.string.cny),
                                    String.valueOf(prices.getAmountInCNY())));
                            updateTotalByPrice(isAddCost, prices);
                            if (isAddCost) {
                                sum += childNum * prices.getAmountInCNY();
                            }
                        }
                    }
                }
                // With isAddCost false, the total has already been set by updateTotalByPrice,
                // category by category.
                if (isAddCost) {
                    textTotalAmount.setText(String.valueOf(sum));
                }
            }
            // 是否显示护照
            travelersInputType = tourSearchPrice.getBookingFormInfo().getTravelersInput();
            if (travelersInputType.equals(ATTravelersInputEnum.WITHDOCUMENTINFO.toString())) {
                linearLayoutPassport.setVisibility(View.VISIBLE);
            } else if (travelersInputType.equals(ATTravelersInputEnum.WITHOUTDOCUMENTINFO.toString())) {
                linearLayoutPassport.setVisibility(View.GONE);
            }
            // 为True时,提示用户需要选择Hotel pick-up service
            boolean isRequiredPickupPoint = tourSearchPrice.getBookingFormInfo().isRequiredPickupPoint();
            // Showing this row makes commitData require a selected pickup point.
            linearLayoutPickupPoint.setVisibility(isRequiredPickupPoint ? View.VISIBLE : View.GONE);
        }
    }

    private void updateTotalByPrice(boolean isAddCost, ATTourPrices prices) {
        if (!isAddCost) {
            // The default total is one category's price × minPax; for example, 100 × 2 gives 200.
            // It runs for each category, so the last category in the list decides the value.
            textTotalAmount.setText(String.valueOf(prices.getAmountInCNY() * minPax));
        }
    }

    @OnClick(R.id.button_confirm) void commitData(View view) {

        // The fee panel is closed before the fast-click check, so even a throttled tap closes it.
        if (taxExpanded) {
            collapseTaxPanel();
        }

        if (AppUtils.isFastClick()) return;
        String surname = editTextContactSurname.getText().toString();
        String name = editTextContactName.getText().toString();
        String phone = editTextContactPhone.getText().toString().trim();
        String email = editTextContactEmail.getText().toString().trim();
        String surnameTraveller = editTextName.getText().toString();
        String nameTraveller = editTextSurname.getText().toString();
        String countryCodeContact = textViewCountryCode.getText().toString();

        // Every child age row must hold text, because buildTourPriceRequest parses each non-empty
        // age.
        for (int i = 0; i < linearChildrenComboDetail.getChildCount(); i++) {
            View ageView = linearChildrenComboDetail.getChildAt(i);
            EditText ageText = (EditText) ageView.findViewById(R.id.editText_age);
            String ageNumText = ageText.getText().toString();
            if (StringUtils.isEmpty(ageNumText)) {
                ToastUtil.showShortMessage(this, getString(R.string.fill_age));
                return;
            }
        }

        if (StringUtils.isEmpty(nameTraveller)) {
            ToastUtil.showShortMessage(this, getString(R.string.fill_in_your_name));
            return;
        }
        if (StringUtils.isEmpty(surnameTraveller)) {
            ToastUtil.showShortMessage(this, getString(R.string.fill_in_your_surname));
            return;
        }

        if (StringUtils.isEmpty(surname)) {
            ToastUtil.showShortMessage(this, getString(R.string.fill_in_contact_name));
            return;
        }

        if (StringUtils.isEmpty(name)) {
            ToastUtil.showShortMessage(this, getString(R.string.fill_in_contact_surname));
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showShortMessage(this, getString(R.string.fill_in_your_phone_num));
            return;
        }
        if (StringUtils.isEmpty(email)) {
            ToastUtil.showShortMessage(this, getString(R.string.fill_in_your_email_address));
            return;
        }
        // A passport number is needed only while the row is visible, and that visibility follows
        // the last applied quote's travelersInput value.
        if (linearLayoutPassport.getVisibility() == View.VISIBLE && StringUtils.isEmpty(
                editTextPassport.getText().toString())) {
            ToastUtil.showShortMessage(this, getString(R.string.enter_passport));
            return;
        }

        // Format checks come after the empty checks, so the user sees the missing field before any
        // format error.
        if (!AppUtils.isPhoneValid(countryCodeContact, phone)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_invalid_cell_phone));
            return;
        }

        if (!StringUtils.isValidEmail(email)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_invalid_email));
            return;
        }

        if (linearLayoutPickupPoint.getVisibility() == View.VISIBLE && !pickupPointSelected) {
            ToastUtil.showShortMessage(this, getString(R.string.should_pickup));
            return;
        }

        // A passing check starts the confirm-time quote, and the order is submitted from that
        // quote's callback.
        if (checkMinPax()) {
            requestTourPrice();
        }
    }

    private boolean checkMinPax() {
        // The local adultNum and childNum shadow the fields. Children only compares children with
        // minPax, adults plus children compares their sum, and adults only compares adults; for
        // example, a minPax of 2 with 1 adult and 0 children is rejected. With no adult row and no
        // child rows, the check passes.
        if (linearLayoutAdultPrice.getVisibility() == View.GONE &&
                linearChildrenComboDetail.getChildCount() != 0) {
            String numText = childNumText.getText().toString();
            int childNum = Integer.parseInt(numText);
            if (childNum < minPax) {
                ToastUtil.showShortMessage(this, minPax + getString(R.string.least_one));
                return false;
            }

        } else if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE &&
                linearChildrenComboDetail.getChildCount() != 0) {
            String adult = textViewTicketNum.getText().toString();
            String child = childNumText.getText().toString();
            int adultNum = Integer.parseInt(adult);
            int childNum = Integer.parseInt(child);
            if ((adultNum + childNum) < minPax) {
                ToastUtil.showShortMessage(this, minPax + getString(R.string.least_one));
                return false;
            }
        } else if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE &&
                linearChildrenComboDetail.getChildCount() == 0) {
            String adult = textViewTicketNum.getText().toString();
            int adultNum = Integer.parseInt(adult);
            if (adultNum < minPax) {
                ToastUtil.showShortMessage(this, minPax + getString(R.string.least_one));
                return false;
            }
        }
        return true;
    }

    private ATChargeDetails buildChargeDetails(ATTourSearchPrice priceInfo) {
        chargeDetails = new ATChargeDetails();
        // A null or empty quote leaves the charge details without a currency or a total. Otherwise
        // the currency comes from the first price and the total is the sum of the totalAmount
        // values; for example, 200 + 80 gives 280.
        if (priceInfo != null && !ListUtils.isEmpty(priceInfo.getPrices())) {
            chargeDetails.setCurrencyCode(priceInfo.getPrices().get(0).getCurrencyCode());
            int totalAmount = 0;
            for (int i = 0; i < priceInfo.getPrices().size(); i++) {
                totalAmount += priceInfo.getPrices().get(i).getTotalAmount();
            }
            chargeDetails.setTotalPrice(totalAmount);
        }
        return chargeDetails;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code the app's pickers return. The calendar, request 103, uses the
        // standard RESULT_OK instead.
        if (resultCode == 200) {
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            switch (requestCode) {
                case 100:
                    if (bundle != null) {
                        ATCountry countryItem = (ATCountry) bundle.getSerializable("phoneCode");
                        if (countryItem != null) {
                            String countryCode = countryItem.getPhoneCode();
                            textViewCountryCode.setText(countryCode);
                            contactPhone.setCountryCode(countryItem.getPhoneCode());
                            contactPhone.setPhoneNo(editTextContactPhone.getText().toString());
                        }
                    }
                    break;
                // 联系人添加
                case 1:
                    if (bundle != null) {
                        List<ATCommonTraveller> list =
                                (List<ATCommonTraveller>) bundle.getSerializable("selectContactsList");
                        // Only the first selected contact is used.
                        ATCommonTraveller item = null;
                        if (!ListUtils.isEmpty(list)) {
                            item = list.get(0);
                        }
                        if (item != null) {
                            ATTraveller mTraveller = item.getTraveller();
                            contactSalutation = mTraveller.getSexCode();
                            editTextContactSurname.setText(mTraveller.getLastName());
                            editTextContactPhone.setText(mTraveller.getMobilePhone());
                            editTextContactEmail.setText(mTraveller.getEmail());
                            editTextContactName.setText(mTraveller.getFirstName());
                        }
                    }
                    break;
                // 添加游客
                case 2:
                    if (bundle != null) {
                        ATCommonTraveller item =
                                (ATCommonTraveller) bundle.getSerializable("addTraveller");
                        if (item != null) {
                            ATTraveller travellerItem = item.getTraveller();
                            // The saved ID documents are kept for buildTraveler's passport lookup,
                            // and the country code becomes the traveller's nationality.
                            travellerIdInfos = item.getListTravellerIdInfo();
                            travelerSalutation = travellerItem.getSexCode();
                            nationalityCode = travellerItem.getCountryCode();
                            editTextSurname.setText(travellerItem.getLastName());
                            editTextName.setText(travellerItem.getFirstName());
                        }
                    }
                    break;
                // 国籍选择回调
                case 3:
                    if (bundle != null) {
                        nationality = (ATCountry) bundle.getSerializable("phoneCode");
                        if (nationality != null) {
                            textViewNationnalityCode.setText(nationality.getCountryName());
                        }
                    }
                    break;
                // 联系人情况下跳转登录
                case 102:
                    // A successful sign-in that began from the contact entry opens the contact
                    // picker.
                    startContactForResult(1);
                    break;
                // 跳转登录
                case 101:
                    // A successful sign-in that began from the traveller entry opens the traveller
                    // picker.
                    startTravellerForResult(2);
                    break;

                // 选择接送地点
                case 104:
                    // Unlike the other cases, this one reads straight from data rather than from
                    // the bundle.
                    ATPickupInfos pickupPointItem =
                            (ATPickupInfos) data.getSerializableExtra("pickup_point");
                    if (pickupPointItem != null) {
                        textViewHotelName.setText(pickupPointItem.getPickupPoint());
                        pickupPoint.setPickupPoint(pickupPointItem.getPickupPoint());
                        pickupPoint.setPickupID(pickupPointItem.getPickupID());
                        textViewHotelName.setTextColor(
                                getResources().getColor(R.color.attractionHotelName));
                        // Marks the pickup as chosen, which satisfies commitData's pickup check.
                        pickupPointSelected = true;
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            // The first selected date is applied to the model at calendarIndex and the list is
            // redrawn. Current counts are passed to the presenter and prices are loaded again.
            Date firstDate = (Date) data.getSerializableExtra("calendar_first_selected_date");
            if (firstDate != null) {
                long firstTime = firstDate.getTime();
                presenter.updatePlayTime(firstTime, calendarIndex);
                tourAdapter.notifyDataSetChanged();
                updateTicketCounts();
                presenter.setMaxCounts(adultNum, childNum);
                presenter.loadPrice(true, true);
            }
        }
    }

    private void updateTicketCounts() {
        // An empty ticket label leaves adultNum at its previous value, while childNum is reset to
        // 0 on every call.
        if (!StringUtils.isEmpty(textViewTicketNum.getText().toString())) {
            adultNum = Integer.parseInt(textViewTicketNum.getText().toString());
        }
        childNum = 0;
        if (childNumText != null && !StringUtils.isEmpty(childNumText.getText().toString())) {
            childNum = Integer.parseInt(childNumText.getText().toString());
        }
    }

    final void addChildComboView() {
        // If the presenter returns no view, nothing is built and childNumText stays null.
        View contentView = presenter.createMinPaxView(tourDetail);
        if (contentView != null) {
            if (tourDetail != null) {
                // The header and count view are added only when tourDetail is non-null, but the
                // view's buttons and count label are wired either way.
                View comboTitle = presenter.createPackageHeader(tourDetail, tourList);
                setComboTopMargin();
                linearLayoutChildrenCombo.setVisibility(View.VISIBLE);
                linearLayoutChildrenCombo.addView(comboTitle);
                linearLayoutChildrenCombo.addView(contentView);
            }

            ImageView add = (ImageView) contentView.findViewById(R.id.child_imgAdd);
            ImageView reduce = (ImageView) contentView.findViewById(R.id.child_imgReduce);
            childNumText = (TextView) contentView.findViewById(R.id.textView_ticket_num);
            childPriceText = presenter.getTitleView();
            // The count starts at minPax and minPax age rows are added, so the rows match the
            // count; for example, a minPax of 2 shows "2" and two age fields.
            childNumText.setText(String.valueOf(minPax));
            // At onCreate there may be no quote yet; applyPrices fills childPriceText later, since
            // it is then non-null.
            if (searchPrice != null) {
                updatePriceFromPrices();
                childPriceText.setText(StringUtils.join(getString(R.string.cny),
                        String.valueOf(childPrice)));
                adultCount = minPax;
                refreshTotalAmount();
            }
            for (int i = 0; i < minPax; i++) {
                addChildComboDetail();
            }
            bindComboButtons(add, reduce);
        }
    }

    private void setComboTopMargin() {
        // The existing layout params are copied so only the top margin changes, set to 16dp
        // converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(linearLayoutChildrenCombo.getLayoutParams());
        layoutParams.topMargin = ScreenUtils.dpToPx(16.0f);
        linearLayoutChildrenCombo.setLayoutParams(layoutParams);
    }

    private void bindComboButtons(ImageView add, ImageView reduce) {
        // Each listener receives both buttons, the one it is attached to first.
        add.setOnClickListener(new IncrementCountClickListener(this, add, reduce));
        reduce.setOnClickListener(new DecrementCountClickListener(this, reduce, add));
        // Both start selected, as the adult row's resetSelectedStates does; a limit deselects one.
        add.setSelected(true);
        reduce.setSelected(true);
    }

    final void addChildComboDetail() {
        // Adds one age row per call, and a null view from the presenter adds nothing.
        View childComboView = presenter.createChildAgeHint(tourDetail);
        if (childComboView != null) {
            linearChildrenComboDetail.addView(childComboView);
        }
    }

    final void refreshTotalAmount() {
        if (searchPrice != null) {
            updatePriceFromPrices();
            updateTicketCounts();
            // With the adult row shown, the total covers both groups; for example, 2 × 100 + 1 ×
            // 60 = 260. Otherwise it is children only, such as 2 × 60 = 120.
            if (linearLayoutAdultPrice.getVisibility() == View.VISIBLE) {
                textTotalAmount.setText(
                        String.valueOf(childPrice * childNum + adultPrice * adultNum));
            } else {
                textTotalAmount.setText(String.valueOf(childPrice * childNum));
            }
        }
    }

    private void updatePriceFromPrices() {
        // Every caller checks searchPrice for null first. Categories other than ADULT and CHILD
        // are ignored, and a missing category keeps the previous price.
        if (!ListUtils.isEmpty(searchPrice.getPrices())) {
            for (int i = 0; i < searchPrice.getPrices().size(); i++) {
                ATTourPrices prices = searchPrice.getPrices().get(i);
                if (ATTourOrderCategoryEnum.ADULT.toString().equals(prices.getCategory())) {
                    adultPrice = prices.getAmountInCNY();
                } else if (ATTourOrderCategoryEnum.CHILD.toString().equals(prices.getCategory())) {
                    childPrice = prices.getAmountInCNY();
                }
            }
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open fee panel and skips super, so the activity does not finish. Any
        // other key, or back with the panel closed, goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && taxExpanded) {
            collapseTaxPanel();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    private void expandTaxPanel() {
        // Old content is removed so that reopening the panel does not stack views.
        taxLinearLayout.removeAllViews();
        updateTicketCounts();
        // When the adult row is hidden, the ticket label may still hold a number, so adults are
        // forced to 0 before the counts reach the presenter.
        if (linearLayoutAdultPrice.getVisibility() == View.GONE) {
            adultNum = 0;
        }
        presenter.setMaxCounts(adultNum, childNum);
        View taxView = presenter.createCountView();
        taxLinearLayout.addView(taxView);
        taxExpanded = true;
        grayFrameLayout.setVisibility(View.VISIBLE);
        taxLinearLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_down_in);
        taxLinearLayout.startAnimation(animation);
        rotateArrow(upImageView, 0f, 180f);
    }

    private void collapseTaxPanel() {
        // The flag is cleared at once, so a tap during the closing animation opens the panel
        // again.
        taxExpanded = false;
        Animation animationTax = AnimationUtils.loadAnimation(this, R.anim.dialog_up_out);
        taxLinearLayout.startAnimation(animationTax);
        animationTax.setAnimationListener(new TaxLayoutAnimationListener(this));
        rotateArrow(upImageView, 180f, 0f);
    }

    private void rotateArrow(View view, float from, float to) {
        // Rotates the arrow about its centre over 500 ms. Fill-after keeps the end angle, so the
        // arrow stays flipped while the panel is open.
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    @Override
    public void onTourSearchPrice(ATAPIResponse<ATTourSearchPrice> response, boolean isSearchPrice,
            boolean isAddCost) {
        // The display quote updates searchPrice and prices, and its isAddCost flag picks between
        // the minPax total and the summed total.
        if (isSearchPrice) {
            searchPrice = response.getData();
            if (searchPrice != null) {
                updatePriceFromPrices();
            }
            applyPrices(searchPrice, isAddCost);
        } else {
            // The confirm quote is stored and applied with summed totals, and then the order is
            // submitted. The order is therefore always built after this quote has arrived.
            priceInfo = response.getData();
            applyPrices(priceInfo, true);
            submitCreateOrder();
        }
    }

    @Override public void hideProgress() {
        // The reference is cleared after dismissing, so showLoading creates a fresh dialog next
        // time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortMessage(this, message);
    }

    @Override public void showNoNetwork() {
        showWifiError();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void showLoading() {
        // A new dialog is made only when none exists or the current one is not showing, which
        // avoids duplicate spinners.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override public void onNoData() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override public void onError(Throwable e) {
        showServerError();
    }

    @Override public void onResponse(ATAPIResponse<ATCreateOrder> data) {
        // The request is rebuilt only for tracking, and doing so also rebuilds chargeDetails from
        // the same priceInfo.
        onNoData();
        ATCreateOrder response = data.getData();
        ATAPIRequest request = buildCreateOrderRequest();
        presenter.trackOrderConfirm(request);
        // Payment opens only when the order response has data and a confirm-time quote exists. The
        // total is cast to int for both the bean and the builder.
        if (response != null && priceInfo != null) {
            Intent intent = new Intent(this, ATCommonPreparePayActivity.class);
            ATCommonPayModel.Builder builder = new ATCommonPayModel.Builder();
            ATCommonPayBean payBean = new ATCommonPayBean();
            payBean.setAdultNum(adultNum);
            payBean.setChildNum(childNum);
            payBean.setCurrencyCode(chargeDetails.getCurrencyCode());
            payBean.setTotalPrice((int) chargeDetails.getTotalPrice());
            builder.modelType(ATCommonPayType.TOUR.getCode())
                    .currencyCode(chargeDetails.getCurrencyCode())
                    .totalPrice((int) chargeDetails.getTotalPrice())
                    .packageName(priceInfo.getPackageName())
                    .bookingRefNo(response.getBookingRefNo())
                    .bean(payBean);
            intent.putExtra("flag", builder.build());
            startActivity(intent);
        }
    }

    @OnClick(R.id.img_back) void finishPage(View view) {
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileAttractionOrder");
        // Ends the presenter link set up in onCreate.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
