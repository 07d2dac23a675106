/*
 * Runs the order form for a hotel-and-tour package. It reads the package, hotel, room, stay dates
 * and per-room head counts from the launching intent, then fills the summary, one traveller row
 * per adult and child, the airport-transfer flight fields and a list of the package's tours.
 * Picker screens return contact, traveller and country data through onActivityResult by request
 * code. On commit the contact fields are checked in order, a request goes to
 * presenter.createOrder, and a successful response is handed to presenter.startPayment.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATAirportTransferType;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelTourCreateOrderRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATMakeOrderTracking;
import com.velvadex.velvadex.api.request.tour.ATChargeDetails;
import com.velvadex.velvadex.api.request.tour.ATContactDetails;
import com.velvadex.velvadex.api.request.tour.ATPhone;
import com.velvadex.velvadex.view.tour2.HotelTourOrderView;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourCreateOrder;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.model.hotel_tour.ATHotels;
import com.velvadex.velvadex.model.hotel_tour.ATRoom;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourPrices;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.presenter.hoteltourpresenter.HotelTourOrderPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 订单填写
 */
public class ATHotelTourOrderWriteActivity extends ATTitleActivity implements HotelTourOrderView {

    // 费用明细开关
    private boolean costDetailExpanded = false;
    // 组合详情Layout开关
    private boolean comboExpanded = true;
    //判断是去航班数据
    int dateFieldType;
    /**
     * Read from the booking form info in updateFlightDetails and returned unchanged by
     * getTransferType; stays null when no hotel-tour detail was passed in.
     */
    private String airportTransferType;

    //将数据都添加进去
    @Bind(R.id.linear_room_detail)
    LinearLayout linearRoomDetail;
    /**
     * Holds the flight date tied to check-in; updateFlightDetails fills it for the two-way and
     * arrival types and getDepartDateTime reads it back.
     */
    @Bind(R.id.text_view_date_start)
    TextView textViewDateStart;
    @Bind(R.id.edit_flight_num)
    EditText editFlightNum;
    /**
     * Holds the flight date tied to check-out; filled for the two-way and depart types and read
     * back by getArrivalDateTime.
     */
    @Bind(R.id.text_view_date_arrive)
    TextView textViewDateArrive;
    @Bind(R.id.edit_flight_num_arrive)
    EditText editFlightNumArrive;
    /**
     * Whole flight section: hidden for NONE and shown for TWOWAY, while for the one-way types only
     * the arrival and depart rows below are switched against each other.
     */
    @Bind(R.id.layout_flight_detail)
    LinearLayout linearLayoutFlightDetail;
    @Bind(R.id.layout_flight_arrive)
    LinearLayout linearLayoutFlightArrival;
    @Bind(R.id.layout_flight_depart)
    LinearLayout linearLayoutFlightDepart;

    /**
     * Surname and given name are checked for emptiness on commit and are copied into the contact
     * details of the order request.
     */
    @Bind(R.id.edit_text_contact_sur_name)
    EditText editTextContactSurName;
    @Bind(R.id.edit_text_contact_name)
    EditText editTextContactName;
    @Bind(R.id.edit_text_contact_phone_num)
    EditText editTextContactPhoneNUm;
    @Bind(R.id.edit_text_contact_email)
    EditText editTextContactEmail;
    @Bind(R.id.checkBox_need_know)
    CheckBox checkBoxNeedknow;
    @Bind(R.id.text_view_totalAmount)
    TextView textViewTotalAmount;
    @Bind(R.id.text_view_package_name)
    TextView textViewPackageName;
    @Bind(R.id.lineard_tax_detail)
    LinearLayout taxLinearLayout;
    @Bind(R.id.text_view_need_know)
    TextView needKnowTextView;
    @Bind(R.id.text_view_order_cost_detail)
    TextView orderCostDetail;
    /**
     * Phone country code, replaced by the country picker's result for request code 3, validated
     * together with the phone number on commit and sent as the phone's country code.
     */
    @Bind(R.id.text_view_country_code)
    TextView textViewCountryCode;
    @Bind(R.id.layoutComboDetail)
    LinearLayout comboDetailLayout;
    @Bind(R.id.frame_layout_transparency)
    FrameLayout transparentFrameLayout;
    @Bind(R.id.hotel_name)
    TextView hotelName;
    @Bind(R.id.roomType)
    TextView roomType;
    @Bind(R.id.check_date)
    TextView checkDate;
    @Bind(R.id.layoutComboInfo)
    LinearLayout linearLayoutComboInfo;
    @Bind(R.id.image_combo_detail)
    ImageView imageComboDetail;


    //国家代码
    private String countryCode;
    /**
     * Taken from whichever of the contact or traveller pickers returned last; while null,
     * buildOrderRequest falls back to the male salutation code.
     */
    private String sexCode;
    /**
     * Set from a request-code-100 result; while null, getSecondaryNationalityCode returns "CN".
     */
    private ATCountry selectedCountry;
    /**
     * Assigned only by createCountryRow, which runs for the first adult of the first room, so a
     * code-100 result needs that row to exist.
     */
    private TextView countryNameTextView;
    /**
     * Overwritten by both the contact and the traveller result handlers.
     */
    private ATTraveller traveller;

    private String packageId;
    private String hotelId;
    private String checkInDate;
    private String checkOutDate;
    /**
     * Sum of every room price's CNY total; bindHotelSummary adds onto it and buildChargeDetails
     * resets it to 0 before summing again.
     */
    private int totalPrice = 0;
    /**
     * Rebuilt by buildChargeDetails on every buildOrderRequest and later passed to startPayment,
     * so it holds the charges of the last request built.
     */
    private ATChargeDetails chargeDetails;

    /**
     * One entry per booked room with its adult and child counts; countAdults and countChildren
     * loop over it without a null check, so it must be set before they run.
     */
    private List<ATHTRoomData> rooms;
    /**
     * Assigned only in bindHotelSummary, so buildComboInfo sees tours only when the summary was
     * bound first.
     */
    private List<ATTours> tours;
    private ATTourDetail tourDetail;
    private ATHotels hotel;
    private ATRoom room;
    private ATHotelTourHDetail hotelTourDetail;

    /**
     * Created in initViews with this activity as its view and detached in onDestroy.
     */
    private HotelTourOrderPresenter presenter;
    /**
     * Non-null only between showLoading and hideLoading.
     */
    private Dialog loadingDialog;
    /**
     * Parsed from the check-in extra; initDateDisplay derives arriveDate and the picker labels
     * from it, so it must be set before loadPickerOptions runs.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Computed from startDate with DateUtils.nextDay in initDateDisplay; offered as the second
     * choice of the start-date picker.
     */
    private Date arriveDate;
    /**
     * Each display string is a short date joined with its weekday, built once in initDateDisplay.
     */
    private String startDateDisplay;
    private String startDateArriveDisplay;
    private String endDateDisplay;

    /**
     * Parallel to dateValues: label i describes value i. Both are cleared and refilled before each
     * picker is shown, so they always describe the picker currently open.
     */
    private List<String> dateLabels = new ArrayList<>();
    List<Date> dateValues = new ArrayList<>();
    //日期的年月日
    int selectedYear;
    /**
     * Passed as the picker's initial selection; no method of this class assigns them.
     */
    int selectedMonth;
    int selectedDay;
    /**
     * handleTravellerResult writes names into this holder's edit texts, so it has to be non-null
     * when a request-code-1 result arrives.
     */
    ContactViewHolder contactHolder;

    /**
     * A single group of day strings, passed as the picker's second level.
     */
    private List<List<String>> pickerOptionsNested = new ArrayList<>();
    List<String> pickerOptions = new ArrayList<>();
    /**
     * A single group that holds one list of minute strings, passed as the picker's third level.
     */
    private List<List<List>> pickerOptionsDeep = new ArrayList<>();
    List<String> pickerAltOptions = new ArrayList<>();

    /**
     * initViews must come first because loadPickerOptions ends with initDateDisplay, which needs
     * the dates that initViews reads from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化View
        initViews();
        loadPickerOptions();
    }

    /**
     * Left empty; all setup happens in initViews, called from onCreate.
     */
    @Override
    public void initContent() {

    }

    /**
     * Closes the page-view tracking begun in initViews and detaches this view from the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourOrder");
        if (presenter != null) {
            AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourOrder");
            presenter.detachView();
        }
    }

    /**
     * Whatever error page is reported, the order is submitted again; submitOrder checks the
     * network before calling the presenter.
     */
    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        submitOrder();
    }

    /**
     * Only result code 200 is acted on; every other result is ignored, and handleActivityResult
     * then dispatches by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            handleActivityResult(requestCode, data);
        } else if (resultCode == 200) {
            requestTraveller(requestCode);
        }
    }

    /**
     * While the cost detail is open, Back collapses it and consumes the key instead of leaving the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && costDetailExpanded) {
            toggleCostDetail();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A new loading dialog is created only when none exists or the current one is not showing, so
     * repeated calls reuse a dialog already on screen.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    /**
     * Clearing the reference lets the next showLoading create a fresh dialog.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Any failure, whatever the throwable, is shown as the network error.
     */
    @Override
    public void onError(Throwable f) {
        showWifiError();
    }

    /**
     * A successful response moves on to payment with the created order; otherwise the server's
     * message is shown and the form stays open.
     */
    @Override
    public void onResponse(ATAPIResponse<ATHotelTourCreateOrder> order) {
        if (order.isSuccess()) {
            requestCreateOrder(order.getData());
        } else {
            ToastUtil.showShortToast(this, order.getMessage());
        }
    }

    /**
     * The pay model travels under the extra key "flag".
     */
    @Override
    public void navigateToPayment(ATCommonPayModel commonPayModel) {
        Intent intent = new Intent(this, ATCommonPreparePayActivity.class);
        intent.putExtra("flag", commonPayModel);
        startActivity(intent);
    }

    /**
     * Set only by a request-code-1 traveller result; null until one is chosen.
     */
    @Override
    public String getPrimaryNationalityCode() {
        return countryCode;
    }

    @Override
    public String getSecondaryNationalityCode() {
        return selectedCountry == null ? "CN" : selectedCountry.getCountryAbbreviation();
    }

    @Override
    public String getSalutation() {
        return sexCode;
    }

    /**
     * Container that addRoomViews fills with one room view per booked room, each holding that
     * room's traveller rows.
     */
    @Override
    public LinearLayout getTravelerLayout() {
        return linearRoomDetail;
    }

    @Override
    public String getArrivalDateTime() {
        return textViewDateArrive.getText().toString();
    }

    @Override
    public String getDepartDateTime() {
        return textViewDateStart.getText().toString();
    }

    @Override
    public String getDepartFlightNo() {
        return editFlightNum.getText().toString();
    }

    @Override
    public String getArrivalFlightNo() {
        return editFlightNumArrive.getText().toString();
    }

    @Override
    public String getTransferType() {
        return airportTransferType;
    }

    /**
     * The overlay is visible only while the cost detail is expanded, so a tap on it always
     * collapses the detail.
     */
    @OnClick(R.id.frame_layout_transparency)
    void onClickTransparency(View view) {
        toggleCostDetail();
    }

    /**
     * Shows the booking notice from a page bundled in the app's assets.
     */
    @OnClick(R.id.text_view_need_know)
    void needknowOnClick(View view) {
        DialogUtils.showWebOrTextDialog(this, getString(R.string.hotel_select_text15), "file:///android_asset/travel_need_know.html", "1");
    }

    //启动数据选择
    @OnClick(R.id.layout_date_arrive)
    void dataArrive(View view) {
        // Offers a single choice, the check-out date, and sets dateFieldType to 2 so the picker
        // result is read as the arrive-date field.
        dateLabels.clear();
        dateValues.clear();
        dateLabels.add(endDateDisplay);
        dateValues.add(endDate);
        dateFieldType = 2;
        //显示数据选择的dialog
        showDatePicker();
    }

    //联系人点击事件
    @OnClick(R.id.image_contact)
    void imageContact(View view) {
        //订单联系人
        AnalyticsTracker.getInstance().trackEvent("hotel_tour_order", "click", "hotel_tour_order_contact_label");
        // Request code 2 routes the picker's result to handleContactResult, which fills the
        // contact fields.
        requestTraveller(2);
    }

    //返回点击事件
    @OnClick(R.id.image_back)
    void backImg(View view) {
        finish();
    }

    /**
     * Request codes: 1 traveller row, 2 order contact, 3 phone country code, 100 nationality; any
     * other code is ignored.
     */
    private void handleActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 1:
                handleTravellerResult(data);
                break;
            case 2:
                handleContactResult(data);
                break;
            case 3://国家代码
                handleCountryCodeResult(data);
                break;
            case 100:
                //国家
                handleCountryResult(data);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the chosen country as the secondary nationality and shows its name in the country
     * row; missing extras or a null country leave both unchanged.
     */
    private void handleCountryResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            selectedCountry = (ATCountry) bundle.getSerializable("phoneCode");
            if (selectedCountry != null) {
                countryNameTextView.setText(selectedCountry.getCountryName());
            }
        }
    }

    /**
     * Only the phone code of the chosen country is kept, and it is written into
     * textViewCountryCode, which commitData validates and buildOrderRequest sends.
     */
    private void handleCountryCodeResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            ATCountry country = (ATCountry) bundle.getSerializable("phoneCode");
            if (country != null) {
                String mobileCode = country.getPhoneCode();
                //设置填写页面的国家代码号
                textViewCountryCode.setText(mobileCode);
            }
        }
    }

    /**
     * 处理联系人事件
     */
    private void handleContactResult(Intent data) {
        // Fills the four contact fields and sexCode from the returned traveller; unlike the
        // traveller result, it leaves countryCode unchanged.
        ATCommonTraveller sourceTraveller = (ATCommonTraveller) data.getSerializableExtra("addTraveller");
        if (sourceTraveller != null) {
            traveller = sourceTraveller.getTraveller();
            sexCode = traveller.getSexCode();
            editTextContactName.setText(traveller.getFirstName());
            editTextContactSurName.setText(traveller.getLastName());
            editTextContactPhoneNUm.setText(traveller.getMobilePhone());
            editTextContactEmail.setText(traveller.getEmail());
        }
    }

    /**
     * 处理常用旅客的选择事件
     */
    private void handleTravellerResult(Intent data) {
        // Besides the names, this also sets countryCode, which getPrimaryNationalityCode returns.
        ATCommonTraveller result = (ATCommonTraveller) data.getSerializableExtra("addTraveller");
        if (result != null) {
            traveller = result.getTraveller();
            sexCode = traveller.getSexCode();
            countryCode = traveller.getCountryCode();
            contactHolder.lastNameEditText.setText(traveller.getLastName());
            contactHolder.firstNameEditText.setText(traveller.getFirstName());
        }
    }

    /**
     * A signed-in user goes straight to the traveller picker with the given request code;
     * otherwise the sign-in screen opens with request code 200 and the picker is not shown.
     */
    void requestTraveller(int requestCode) {
        ATSignIn userObject = AppPreferences.getInstance().getSignIn();
        if (userObject != null) {
            openTravellerPicker(requestCode);
        } else {
            Intent intent = new Intent(this, ATSignInActivity.class);
            startActivityForResult(intent, 200);
        }
    }


    /**
     * Offers two choices, the check-in day and arriveDate, with dateFieldType 1 marking the
     * start-date field.
     */
    @OnClick(R.id.layout_date_start)
    //启动数据选择
    void startData(View view) {
        dateLabels.clear();
        dateValues.clear();
        dateLabels.add(startDateDisplay);
        dateLabels.add(startDateArriveDisplay);
        dateValues.add(startDate);
        dateValues.add(arriveDate);
        dateFieldType = 1;
        //显示数据选择的dialog
        showDatePicker();
    }

    /**
     * Order matters: bound fields exist only after ButterKnife.bind, and readIntentExtras has to
     * fill rooms, tourDetail, hotel and room before the summary check uses them.
     */
    private void initViews() {
        //设置View
        setContentView(R.layout.activity_ht_order_write);
        //字段注解支持
        ButterKnife.bind(this);
        //隐藏TitleBar
        hideTitleBar();
        //关闭左侧按钮
        hideLeftButton();
        presenter = new HotelTourOrderPresenter();
        presenter.setView(this);
        //页面浏览
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourOrder");
        //页面标题
        setTitle(getString(R.string.hotel_tour_write_title));
        //下划线
        needKnowTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        needKnowTextView.getPaint().setAntiAlias(true);
        // Also sets the flight fields through updateFlightDetails, which uses views bound just
        // above.
        readIntentExtras();
        //显示 rooms酒店房间列表数据
        if (!ListUtils.isEmpty(rooms) && tourDetail != null && hotel != null && room != null) {
            // Runs only when rooms is non-empty and all three detail objects arrived, since it
            // dereferences each of them.
            bindHotelSummary();
            //添加酒店数据
            addRoomViews();
        }
        // Applied to the contact name fields with mode 2, while traveller rows use mode 1.
        StringUtils.rejectSymbols(editTextContactSurName, 2);
        StringUtils.rejectSymbols(editTextContactName, 2);
        // Reads tours, which bindHotelSummary sets, so it has to run after the summary is bound.
        buildComboInfo();
    }

    //酒店的数据
    private void readIntentExtras() {
        // Without extras nothing is read, and the rooms, summary and flight fields stay unset. An
        // absent key gives null for that object.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //选择房间数量
            rooms = (List<ATHTRoomData>) extras.getSerializable("roomData");
            tourDetail = (ATTourDetail) extras.getSerializable("tourDetail");
            hotel = (ATHotels) extras.getSerializable("chooseHotel");
            //房间价格
            room = (ATRoom) extras.getSerializable("hotelPrice");
            hotelTourDetail = (ATHotelTourHDetail) extras.getSerializable("hotel_tour_detail");
            checkInDate = extras.getString("checkInDate");
            checkOutDate = extras.getString("checkOutDate");
            // Kept as Date objects for initDateDisplay; the formatted strings below are only for
            // the flight date fields.
            startDate = DateUtils.parse(checkInDate);
            endDate = DateUtils.parse(checkOutDate);
            String startDateNew = DateUtils.format(startDate);
            startDateNew = StringUtils.join(startDateNew, getString(R.string.niu), getString(R.string.oneDay));
            String endDateNew = DateUtils.format(endDate);
            endDateNew = StringUtils.join(endDateNew, getString(R.string.niu), getString(R.string.oneDay));
            // The arguments are display strings; inside updateFlightDetails they shadow the Date
            // fields of the same names.
            updateFlightDetails(startDateNew, endDateNew);
        }
    }

    /**
     * Does nothing when no hotel-tour detail was passed. The booking form info and its transfer
     * type must be non-null here, because equals is called on the type. Any value other than the
     * four known types leaves the flight views as the layout defines them.
     */
    private void updateFlightDetails(String startDate, String endDate) {
        if (hotelTourDetail != null) {
            airportTransferType = hotelTourDetail.getBookingFormInfo().getAirportTransferType();
            if (airportTransferType.equals(ATAirportTransferType.NONE.toString())) {
                //无航班
                linearLayoutFlightDetail.setVisibility(View.GONE);
            } else if (airportTransferType.equals(ATAirportTransferType.TWOWAY.toString())) {
                //双程航班
                linearLayoutFlightDetail.setVisibility(View.VISIBLE);
                textViewDateStart.setText(startDate);
                textViewDateArrive.setText(endDate);
            } else if (airportTransferType.equals(ATAirportTransferType.ARRIVAL.toString())) {
                //接机
                linearLayoutFlightArrival.setVisibility(View.VISIBLE);
                linearLayoutFlightDepart.setVisibility(View.GONE);
                textViewDateStart.setText(startDate);
            } else if (airportTransferType.equals(ATAirportTransferType.DAPART.toString())) {
                //送机
                linearLayoutFlightDepart.setVisibility(View.VISIBLE);
                linearLayoutFlightArrival.setVisibility(View.GONE);
                textViewDateArrive.setText(endDate);
            }
            AppLog.debug(hotelTourDetail.getBookingFormInfo().getTravelersInput() + "@================@");
        }
    }

    /**
     * Fills the hotel name, room line, stay line and package title, records hotelId, packageId and
     * tours, and adds all room price totals into totalPrice.
     */
    private void bindHotelSummary() {
        //酒店id
        hotelId = hotel.getHotelID();
        String hotelNameNew = hotel.getHotelName();
        //产品id
        packageId = tourDetail.getPackageID();
        String packageName = tourDetail.getPackageName();
        //房间名类型
        String roomName = room.getRoomName();
        //产品ref号
        String packageRefNo = tourDetail.getPackageRefNo();
        //出行开始时间
        Date departDateFrom = DateUtils.parse(tourDetail.getDepartValidFrom());
        //出行结束时间
        Date departDateTo = DateUtils.parse(tourDetail.getDepartValidTo());
        //文字转换
        String startD = DateUtils.format(departDateFrom);
        String endD = DateUtils.format(departDateTo);
        packageName = StringUtils.join(packageName, getString(R.string.hotel_tour_text1), getString(R.string.hotel_tour_text2), startD, getString(R.string.hotel_tour_text3), endD, getString(R.string.hotel_tour_text4), getString(R.string.hotel_tour_text5), getString(R.string.niu));
        packageRefNo = StringUtils.join(getString(R.string.hotel_tour_text6), getString(R.string.hotel_tour_text7), packageRefNo, getString(R.string.hotel_tour_text8));
        //得到多少间房间
        int selectedRoom = rooms.size();
        String roomInfo = StringUtils.join(getString(R.string.hotel_tour_text9), getString(R.string.hotel_tour_text10), roomName, getString(R.string.niu), String.valueOf(selectedRoom), getString(R.string.jian));
        Date daeCheckIn = DateUtils.parse(checkInDate);
        Date daeCheckOut = DateUtils.parse(checkOutDate);
        // Whole nights between check-in and check-out, rounded so that a daylight-saving hour is
        // not lost; 86400000 ms is one day. Example: check-in on the 3rd and check-out on the 5th
        // gives 172800000 / 86400000 = 2.
        int diff = (int) Math.round((daeCheckOut.getTime() - daeCheckIn.getTime()) / 86400000.0);
        String checkDateInfo = StringUtils.join(DateUtils.formatDisplay(daeCheckIn), getString(R.string.hotel_dao), DateUtils.formatDisplay(daeCheckOut), getString(R.string.niu), String.valueOf(diff), getString(R.string.ge_ye));
        AppLog.debug(packageName + packageRefNo);
        textViewPackageName.setText(StringUtils.buildColoredText(getResources().getColor(R.color.red_color), 12, packageName, packageName + packageRefNo));
        tours = tourDetail.getTours();
        hotelName.setText(hotelNameNew);
        //选择房间的数量
        roomType.setText(roomInfo);
        checkDate.setText(checkDateInfo);
        // Example: price entries with CNY totals 1200 and 800 give totalPrice 2000, shown as the
        // total amount. With no prices the total text is left unchanged.
        if (!ListUtils.isEmpty(room.getPrices())) {
            for (int i = 0; i < room.getPrices().size(); i++) {
                totalPrice += ((ATTourPrices) room.getPrices().get(i)).getTotalAmountInCNY();
            }
            //酒店总价
            textViewTotalAmount.setText(String.valueOf(totalPrice));
        }
    }

    /**
     * Builds the three labels the date pickers offer, each a short date joined with its weekday;
     * called from loadPickerOptions after the dates were read.
     */
    private void initDateDisplay() {
        arriveDate = DateUtils.nextDay(startDate);
        String sDate = DateUtils.formatShort(startDate);
        String eDate = DateUtils.formatShort(endDate);
        String aDate = DateUtils.formatShort(arriveDate);
        String sWeekDay = DateUtils.getWeekday(this, startDate);
        String aWeekDay = DateUtils.getWeekday(this, arriveDate);
        String eWeekDay = DateUtils.getWeekday(this, endDate);
        startDateDisplay = StringUtils.join(sDate, sWeekDay);
        startDateArriveDisplay = StringUtils.join(aDate, aWeekDay);
        endDateDisplay = StringUtils.join(eDate, eWeekDay);
    }

    /**
     * Adds one view per room, numbered from 1, with adult and then child rows. Example: rooms of
     * (2 adults, 1 child) and (1 adult) give room 1 with adult 1, the country row, adult 2 and
     * child 1, then room 2 with adult 1.
     */
    private void addRoomViews() {
        //填写页面酒店数据的填写
        for (int i = 0; i < rooms.size(); i++) {
            View roomView = View.inflate(this, R.layout.ht_room_item, null);
            TextView roomCountDetail = (TextView) roomView.findViewById(R.id.text_view_room_count_detail);
            LinearLayout adultLayout = (LinearLayout) roomView.findViewById(R.id.adult_layout);
            LinearLayout childLayout = (LinearLayout) roomView.findViewById(R.id.child_layout);
            String roomCount = getString(R.string.hotel_tour_text11) + (i + 1);
            roomCountDetail.setText(roomCount);
            linearRoomDetail.addView(roomView);
            for (int j = 0; j < rooms.get(i).getAdultNum(); j++) {
                String adultName = StringUtils.join(new String[]{getString(R.string.hotel_adult_order_text), String.valueOf(j + 1)});
                adultLayout.addView(createTravellerRow(adultName));
                // Inserted only after the first adult of the first room, so the form has at most
                // one country row, and none when that room has no adult.
                if (i == 0 && j == 0) {
                    adultLayout.addView(createCountryRow());
                }
            }
            for (int k = 0; k < rooms.get(i).getChildNum(); k++) {
                String childName = StringUtils.join(new String[]{getString(R.string.hotel_tour_order_text11), String.valueOf(k + 1)});
                childLayout.addView(createTravellerRow(childName));
            }
        }

    }

    /**
     * Passes the adult and child totals summed over all rooms.
     */
    private void openTravellerPicker(int requestCode) {
        Intent intent = new Intent(this, ATTravellerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddToutTraveller", true);
        bundle.putBoolean("isInternationalFlight", true);
        bundle.putInt("numChild", countChildren());
        bundle.putInt("numAdult", countAdults());
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Stores the row's text view in countryNameTextView so handleCountryResult can later show the
     * chosen country there.
     */
    private View createCountryRow() {
        View countryRow = View.inflate(this, R.layout.hotel_tour_order_country_layout, null);
        countryNameTextView = (TextView) countryRow.findViewById(R.id.country_text_view);
        countryNameTextView.setOnClickListener(new CountrySelectClickListener(this));
        return countryRow;
    }

    /**
     * The check-in and check-out strings are parsed again into epoch milliseconds; chargeDetails
     * comes from the buildOrderRequest call that produced this order.
     */
    private void requestCreateOrder(ATHotelTourCreateOrder orderData) {
        long startDateMili = DateUtils.parse(checkInDate).getTime();
        long endDateMili = DateUtils.parse(checkOutDate).getTime();
        presenter.startPayment(orderData, chargeDetails, tourDetail, rooms, startDateMili, endDateMili);
    }

    /**
     * Each row gets its own holder, and its name fields use rejectSymbols mode 1.
     */
    private View createTravellerRow(String title) {
        ContactViewHolder holder = new ContactViewHolder(this);
        View row = View.inflate(this, R.layout.order_tourist_item, null);
        TextView nameTextView = (TextView) row.findViewById(R.id.tourTextView);
        ImageView minusButton = (ImageView) row.findViewById(R.id.delete_icon);
        holder.lastNameEditText = (EditText) row.findViewById(R.id.lastNameEditText);
        holder.firstNameEditText = (EditText) row.findViewById(R.id.firstNameEditText);
        StringUtils.rejectSymbols(holder.lastNameEditText, 1);
        StringUtils.rejectSymbols(holder.firstNameEditText, 1);
        nameTextView.setText(title);
        // The holder travels with the minus button, so the shared listener class can reach the
        // row's name fields from the clicked view.
        minusButton.setTag(holder);
        minusButton.setOnClickListener(new ContactClickListener(this));
        return row;
    }

    /**
     * Shows a fixed tip text in a message dialog.
     */
    @OnClick(R.id.image_info)
    void expandMessageInfo(View view) {
        DialogUtils.showMessageDialog(this, getString(R.string.tips), getString(R.string.hotel_tour_order_text23), null);
    }

    /**
     * Clicks on this id flip both combo layouts through toggleComboDetail.
     */
    @OnClick(R.id.linearLayoutComboInfo)
    void expandComboDetail(View view) {
        toggleComboDetail();
    }

    /**
     * 使用三个WheelView做日期选择
     */
    private void loadPickerOptions() {
        // Fills the picker level lists from string arrays and then builds the date labels, so both
        // are ready before any date picker opens.
        String[] day = getResources().getStringArray(R.array.day_array);
        String[] minute = getResources().getStringArray(R.array.minute_array);
        String[] months = getResources().getStringArray(R.array.months_array);
        String[] years = getResources().getStringArray(R.array.years_array);
        pickerOptions.addAll(Arrays.asList(months));
        pickerAltOptions.addAll(Arrays.asList(years));
        List<String> myList1 = new ArrayList<>();
        List<List> myList2 = new ArrayList<>();
        List<String> myList3 = new ArrayList<>();
        myList1.addAll(Arrays.asList(day));
        pickerOptionsNested.add(myList1);
        myList3.addAll(Arrays.asList(minute));
        myList2.add(myList3);
        pickerOptionsDeep.add(myList2);
        //设置日期数据
        initDateDisplay();
    }

    /**
     * Without a network the error is shown and no request is built; otherwise a full request is
     * built and passed to the presenter.
     */
    private void submitOrder() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showWifiError();
        } else {
            presenter.createOrder(buildOrderRequest());
        }
    }

    /**
     * 组合产品信息列表
     */
    private void buildComboInfo() {
        // Cleared first so that running this again does not duplicate the items.
        linearLayoutComboInfo.removeAllViews();
        List<Integer> tourFrequence = tourDetail.getTourFrequence();
        if (!ListUtils.isEmpty(tours) && !ListUtils.isEmpty(rooms) && !ListUtils.isEmpty(tourFrequence)) {
            int numOfDays = tours.size();
            int frequence = tourFrequence.size();
            for (int i = 0; i < numOfDays; i++) {
                View comboItemLayout = getLayoutInflater().inflate(R.layout.ht_package_details_combo_item, null);
                TextView comboTitleView = (TextView) comboItemLayout.findViewById(R.id.textViewComboTitle);
                TextView travelTimeView = (TextView) comboItemLayout.findViewById(R.id.textViewTravelTime);
                TextView adultNumberView = (TextView) comboItemLayout.findViewById(R.id.textViewAdultNumber);
                TextView childNumberView = (TextView) comboItemLayout.findViewById(R.id.textViewChildNumber);
                String playTime = DateUtils.format(tours.get(i).getPlayTime());
                String weekday = DateUtils.getWeekday(this, DateUtils.parse(playTime));
                // The frequency label is added only when there is one frequency per tour, so index
                // i matches tour i. Example: 3 tours with frequencies [0, 1, 2] get once, daily
                // and weekly; with only 2 frequencies every tour gets an empty label.
                String dateTime = StringUtils.join(getString(R.string.hotel_tour_order_text26), getString(R.string.hotel_tour_text10), playTime, getString(R.string.hotel_tour_text10), weekday, getString(R.string.hotel_tour_text10), frequence == numOfDays ? getComboFrequencyLabel(tourFrequence.get(i)) : "");
                comboTitleView.setText(tours.get(i).getTourName());
                // Tours with no required travel date hide the time line, though its text is still
                // set.
                if (!tours.get(i).isTravelDateMandatory()) {
                    travelTimeView.setVisibility(View.GONE);
                }
                travelTimeView.setText(dateTime);
                // Head counts are totals over all rooms, so every tour item shows the same
                // numbers.
                String valueAdultNumber = StringUtils.join(new String[]{getString(R.string.adult), String.valueOf(countAdults()), getString(R.string.name)});
                adultNumberView.setText(valueAdultNumber);
                String valueChildNumber = StringUtils.join(new String[]{getString(R.string.child), String.valueOf(countChildren()), getString(R.string.name)});
                childNumberView.setText(valueChildNumber);
                linearLayoutComboInfo.addView(comboItemLayout);
            }
        }
    }

    /**
     * comboExpanded starts true, so the first tap hides both combo layouts and switches the icon
     * to the collapsed drawable.
     */
    private void toggleComboDetail() {
        comboExpanded = !comboExpanded;
        linearLayoutComboInfo.setVisibility(comboExpanded ? View.VISIBLE : View.GONE);
        comboDetailLayout.setVisibility(comboExpanded ? View.VISIBLE : View.GONE);
        Drawable drawable = getResources().getDrawable(comboExpanded ? R.drawable.hotel_tour_expand : R.drawable.hotel_tour_collapse);
        imageComboDetail.setBackgroundDrawable(drawable);
    }

    /**
     * Request code 3 sends the result to handleCountryCodeResult, which takes only the phone code.
     */
    @OnClick(R.id.text_view_country_code)
    void transferATCountryActivity(View view) {
        Intent intent = new Intent(this, ATCountryActivity.class);
        intent.putExtra("is_show_country_code", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Passes the current dateLabels and the shared level lists; the chosen value comes back
     * through DatePickedListener.
     */
    private void showDatePicker() {
        DialogUtils.showThreeWheelPicker(this, dateLabels, pickerOptionsNested, pickerOptionsDeep, selectedYear, selectedMonth, selectedDay, null, false, new DatePickedListener(this));
    }

    /**
     * Toggles the cost panel and rebuilds the price breakdown on every tap, since showTaxDetail
     * replaces the old view.
     */
    @OnClick(R.id.image_order_cost_detail)
    void imageOrderCostDetail(View view) {
        toggleCostDetail();
        showTaxDetail();
    }

    @OnClick(R.id.text_view_commit_order)
    void commitData(View view) {
        String contactSurName = editTextContactSurName.getText().toString();
        String contactName = editTextContactName.getText().toString();
        String phoneNum = editTextContactPhoneNUm.getText().toString().trim();
        String emailContact = editTextContactEmail.getText().toString().trim();
        // This local is the phone code text and shadows the field countryCode, which holds the
        // traveller's nationality.
        String countryCode = textViewCountryCode.getText().toString();

        // Checks run in a fixed order and stop at the first failure: surname, given name, email
        // present, phone present, email format, phone valid for the code, notice accepted. Phone
        // and email are trimmed before checking, but the names are not.
        if (StringUtils.isEmpty(contactSurName)) {
            ToastUtil.showShortToast(this, getString(R.string.surname_prompt));
        } else if (StringUtils.isEmpty(contactName)) {
            ToastUtil.showShortMessage(this, getString(R.string.contact_name_prompt));
        } else if (StringUtils.isEmpty(emailContact)) {
            ToastUtil.showShortMessage(this, getString(R.string.hotel_tour_order_text21));
        } else if (StringUtils.isEmpty(phoneNum)) {
            ToastUtil.showShortMessage(this, getString(R.string.hotel_tour_order_text20));
        } else if (!StringUtils.isValidEmail(emailContact)) {
            ToastUtil.showShortMessage(this, getString(R.string.validate_email));
        } else if (!AppUtils.isPhoneValid(countryCode, phoneNum)) {
            ToastUtil.showShortMessage(this, getString(R.string.phone_num_wrong));
        } else if (!checkBoxNeedknow.isChecked()) {
            ToastUtil.showShortMessage(this, getString(R.string.cruise_book_detail_text28));
        } else {
            //订单提交
            AnalyticsTracker.getInstance().trackEvent("hotel_tour_order", "click", "hotel_tour_order_confirm_label");
            submitOrder();
        }
    }

    /**
     * Builds a fresh breakdown view: adult and child head counts summed over all rooms, with
     * per-person prices from the room's price list.
     */
    private void showTaxDetail() {
        //生成一个酒店新填写价格数据View
        View priceTax = View.inflate(this, R.layout.hotel_tour_write_room_price, null);
        // Removes the previous breakdown so repeated taps leave one view.
        taxLinearLayout.removeAllViews();
        TextView textAdultSingle = (TextView) priceTax.findViewById(R.id.textView_adult_cost);
        TextView textChildSingle = (TextView) priceTax.findViewById(R.id.textView_child_cost);
        TextView textAdultTotalAmount = (TextView) priceTax.findViewById(R.id.textView_adult_number_amount);
        int adultNumber = 0;
        int childNumber = 0;
        //入住的房间总数
        if (!ListUtils.isEmpty(rooms)) {
            for (int j = 0; j < rooms.size(); j++) {
                adultNumber += rooms.get(j).getAdultNum();
                childNumber += rooms.get(j).getChildNum();
            }
            // 所有房间都没有儿童时隐藏儿童价格
            if (childNumber == 0) {
                // With no children in any room, both per-person price lines are hidden.
                textAdultSingle.setVisibility(View.GONE);
                textChildSingle.setVisibility(View.GONE);
            }
        }
        if (room != null && !ListUtils.isEmpty(room.getPrices())) {
            // Price entry 0 is used as the adult unit price: currency label, unit amount, then a
            // multiplication label, head count and person unit. Example: 500 with 3 adults reads
            // as the price times 3 persons.
            String adultCost = StringUtils.join(new String[]{getString(R.string.yuan), String.valueOf(((ATTourPrices) room.getPrices().get(0)).getAmountInCNY())});
            String textAdultTotal = StringUtils.join(new String[]{String.valueOf(adultNumber), getString(R.string.person_unit)});
            String textChildTotal = StringUtils.join(new String[]{String.valueOf(childNumber), getString(R.string.person_unit)});
            // The child line gets text only when a second price entry exists.
            if (room.getPrices().size() > 1) {
                String childCost = StringUtils.join(new String[]{getString(R.string.yuan), String.valueOf(((ATTourPrices) room.getPrices().get(1)).getAmountInCNY())});
                childCost = StringUtils.join(new String[]{childCost, getString(R.string.mutiplication), textChildTotal});
                textChildSingle.setText(childCost);
            }
            adultCost = StringUtils.join(new String[]{adultCost, getString(R.string.mutiplication), textAdultTotal});
            textAdultTotalAmount.setText(adultCost);
        }
        taxLinearLayout.addView(priceTax);
    }

    /**
     * Flips the cost panel: the overlay and the breakdown are shown or made invisible together, an
     * analytics event records the direction, and the arrow drawable is swapped.
     */
    private void toggleCostDetail() {
        costDetailExpanded = !costDetailExpanded;
        if (costDetailExpanded) {
            AnalyticsTracker.getInstance().trackEvent("hotel_tour_order", "click", "hotel_tour_order_cost_down_label");
        } else {
            AnalyticsTracker.getInstance().trackEvent("hotel_tour_order", "click", "hotel_tour_order_cost_up_label");
        }
        transparentFrameLayout.setVisibility(costDetailExpanded ? View.VISIBLE : View.INVISIBLE);
        taxLinearLayout.setVisibility(costDetailExpanded ? View.VISIBLE : View.INVISIBLE);
        Drawable drawable = getResources().getDrawable(costDetailExpanded ? R.drawable.price_calendar_up : R.drawable.price_calendar_down);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        orderCostDetail.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Make create order
     */
    private ATAPIRequest buildOrderRequest() {
        // Collects package, stay, hotel and room ids, room and traveller details from the
        // presenter, tours, contact details, charges and flight details, and sends them under the
        // create-order API code.
        ATAPIRequest apiRequest = new ATAPIRequest();
        ATHotelTourCreateOrderRequest orderRequest = new ATHotelTourCreateOrderRequest();
        //产品id
        orderRequest.setPackageID(packageId);
        orderRequest.setCheckinDate(checkInDate);
        orderRequest.setCheckoutDate(checkOutDate);
        orderRequest.setHotelID(hotelId);
        if (room != null) {
            orderRequest.setRoomID(room.getRoomID());
        }
        if (!ListUtils.isEmpty(rooms)) {
            orderRequest.setRoomDetails(presenter.buildRoomDetails(rooms));
            orderRequest.setTravelers(presenter.buildTravelers(rooms));
        }
        orderRequest.setTours(presenter.buildTours(tourDetail));
        ATContactDetails contactDetails = new ATContactDetails();
        // With no contact or traveller picked, the salutation defaults to the male code.
        if (sexCode != null) {
            contactDetails.setSalutation(sexCode);
        } else {
            contactDetails.setSalutation(ATSexEnum.MALE_CODE.toString());
        }
        contactDetails.setFirstName(editTextContactName.getText().toString());
        contactDetails.setLastName(editTextContactSurName.getText().toString());
        contactDetails.setEmail(editTextContactEmail.getText().toString());
        ATPhone contactNumber = new ATPhone();
        contactNumber.setCountryCode(textViewCountryCode.getText().toString());
        contactNumber.setPhoneNo(editTextContactPhoneNUm.getText().toString());
        contactDetails.setContactNo(contactNumber);
        // A signed-in user is identified by member id; otherwise the device id is attached as
        // order tracking.
        ATSignIn userObject = AppPreferences.getInstance().getSignIn();
        if (userObject != null) {
            contactDetails.setMemberID(userObject.getMemberID());
        } else {
            ATMakeOrderTracking trackOrder = new ATMakeOrderTracking();
            trackOrder.setDeviceID(DeviceIdentifier.getInstance().deviceId);
            orderRequest.setTrack(trackOrder);
        }
        orderRequest.setContactDetails(contactDetails);
        // Called here so the charges match the room prices at the moment the request is built.
        buildChargeDetails();
        orderRequest.setChargeDetails(chargeDetails);
        orderRequest.setFlightDetails(presenter.buildFlightDetails());
        apiRequest.setRequestObject(orderRequest);
        apiRequest.setCode(ATAPICode.CREATE_HOTEL_TOUR_ORDER.toString());
        return apiRequest;
    }

    /**
     * Always replaces chargeDetails. When hotel, room and prices exist, it resets totalPrice to 0
     * before summing, so the total added up in bindHotelSummary is not counted twice; without
     * prices the details stay empty.
     */
    private void buildChargeDetails() {
        chargeDetails = new ATChargeDetails();
        if (hotel != null && room != null && !ListUtils.isEmpty(room.getPrices())) {
            //房间的人民币总价
            totalPrice = 0;
            chargeDetails.setCurrencyCode(hotel.getCurrencyCode());
            for (int i = 0; i < room.getPrices().size(); i++) {
                totalPrice += ((ATTourPrices) room.getPrices().get(i)).getTotalAmountInCNY();
            }
            chargeDetails.setTotalPrice(totalPrice);
            AppLog.debug(((ATTourPrices) room.getPrices().get(0)).getTotalAmount() + "-------------------------");
        }
    }

    /**
     * Sum of child counts over all rooms, e.g. rooms with 1 and 2 children give 3.
     */
    private int countChildren() {
        int sum = 0;
        for (ATHTRoomData roomData : rooms) {
            sum += roomData.getChildNum();
        }
        return sum;
    }

    private int countAdults() {
        int sum = 0;
        for (ATHTRoomData roomData : rooms) {
            sum += roomData.getAdultNum();
        }
        return sum;
    }

    /**
     * 0, 1 and 2 map to the once, daily and weekly labels; any other value gives an empty string.
     */
    private String getComboFrequencyLabel(int frequency) {
        String result = "";
        switch (frequency) {
            case 0:
                result = getString(R.string.one_time_only_label);
                break;
            case 1:
                result = getString(R.string.daily_label);
                break;
            case 2:
                result = getString(R.string.weekly_label);
                break;
        }
        return result;
    }

}
