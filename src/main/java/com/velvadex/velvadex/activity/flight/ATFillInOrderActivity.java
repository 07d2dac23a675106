/*
 * Shows the order form for one selected flight ticket: route, dates, cabin, price, a tax
 * breakdown, the passenger list and contact fields. The form is then handed to a
 * FlightOrderPresenter for validation and booking. onCreate binds the views, reads the ticket and
 * search order from the intent, computes the total price and fills the header views. The passenger
 * list, area code and picked phone contact come back from other screens through onActivityResult.
 * Submitting builds an ATFlightTextModel, and the presenter calls back through the
 * FlightBookCallback methods. A successful booking copies its id and reference into the order and
 * opens the payment screen.
 */
package com.velvadex.velvadex.activity.flight;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.velvadex.velvadex.activity.personal_center.ATAddTravellerActivity;
import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.callback.flight.FlightBookCallback;
import com.velvadex.velvadex.flight.select.TravellerAdapter;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATFlightBook;
import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATFlightTextModel;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.presenter.flightorder.FlightOrderPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.ContactPicker;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FlightBookCallback so the presenter can read the ticket, order and context from this
 * activity. The presenter also uses it to drive the loading dialog and deliver the booking
 * response.
 */
public class ATFillInOrderActivity extends ATTitleActivity implements FlightBookCallback {

    /**
     * These fields are filled by the generated view binder in this package, which is why they are
     * not private.
     */
    @Bind(R.id.textview_flight_fill_in_order_date_go)
    TextView goDateTextView;
    @Bind(R.id.textview_flight_fill_in_order_weekday_go)
    TextView goWeekdayTextView;
    @Bind(R.id.textview_flight_fill_in_order_destination_go)
    TextView goDestinationTextView;
    @Bind(R.id.textview_flight_fill_in_order_total_time_go)
    TextView goTotalTimeTextView;
    @Bind(R.id.textview_flight_fill_in_order_date_return)
    TextView returnDateTextView;
    @Bind(R.id.textview_flight_fill_in_order_weekday_return)
    TextView returnWeekdayTextView;
    @Bind(R.id.textview_flight_fill_in_order_destination_return)
    TextView returnDestinationTextView;
    @Bind(R.id.textview_flight_fill_in_order_total_time_return)
    TextView returnTotalTimeTextView;
    @Bind(R.id.textview_flight_fill_in_order_position)
    TextView positionTextView;
    @Bind(R.id.textview_flight_fill_in_order_price)
    TextView priceTextView;
    @Bind(R.id.textview_flight_fill_in_order_currency)
    TextView currencyTextView;
    @Bind(R.id.textview_flight_fill_in_order_price_detail)
    TextView priceDetailTextView;
    @Bind(R.id.textView_flight_fill_in_order_area)
    TextView contactAreaTextView;
    @Bind(R.id.editText_flight_fill_in_order_phone)
    TextView contactPhoneTextView;
    @Bind(R.id.editText_flight_fill_in_order_email)
    TextView contactEmailTextView;
    @Bind(R.id.relativeLayout_flight_passenger_return)
    RelativeLayout returnRelativeLayout;
    @Bind(R.id.listView_fill_in_order_passenger_list)
    ListView addPassengerListView;
    @Bind(R.id.checkBox_fill_in_order_i_get)
    CheckBox needKnowCheckBox;
    @Bind(R.id.ll_transparency)
    FrameLayout transparentFrameLayout;
    @Bind(R.id.ll_tax)
    LinearLayout taxLinearLayout;
    @Bind(R.id.imageView_flight_icon)
    ImageView iconImageView;
    @Bind(R.id.textview_flight_order_title)
    TextView titelTextView;

    /**
     * These views belong to the inflated tax detail layout. They are looked up in
     * initTaxDetailView and stay null until it runs.
     */
    private LinearLayout childFareLayout;
    private TextView adultFareTextView;
    private TextView adultCountTextView;
    private TextView adultTaxTextView;
    private TextView adultTaxCountTextView;
    private TextView childFareTextView;
    private TextView childCountTextView;
    private TextView childTaxTextView;
    private TextView childTaxCountTextView;
    /**
     * flightTicket and flightOrder both come from intent extras. Either one stays null if its
     * extra is missing.
     */
    private ATSelectFlightTicket flightTicket;
    private ATFlightOrder flightOrder;
    /**
     * These counts are copied from flightOrder in loadIntentData and stay 0 when the extras are
     * missing.
     */
    private int childNumber;
    private int adultNumber;
    /**
     * Whole-unit total computed in loadIntentData. It is sent with the order model and written
     * onto flightOrder after booking.
     */
    private int totalPrice;
    /**
     * bookingId and bookingRefNo are set from a successful booking response before
     * onBookingSuccess reads them.
     */
    private int bookingId;
    private String bookingRefNo;
    /**
     * Shared by toggleTaxDetail and onKeyDown, so the back key can tell whether the tax panel is
     * open.
     */
    private boolean taxDetailExpanded = false;
    /**
     * The adapter is constructed with this exact list instance. Updates clear and refill it in
     * place, so notifyDataSetChanged shows them.
     */
    List<ATCommonTraveller> passengerList = new ArrayList<>();
    private List<ATCommonTraveller> savedTravellerList = new ArrayList<>();
    private List<ATCommonTraveller> selectedTravellerList = new ArrayList<>();
    /**
     * Created once in loadIntentData; it remains null if the intent lacked the ticket or the
     * order.
     */
    private TravellerAdapter passengerAdapter = null;
    /**
     * Holds the whole country chosen in the country screen, but only its phone code is shown.
     */
    private ATCountry country;
    private TextView totalPriceTextView;
    private Button submitButton;
    private ImageView arrowImageView;
    /**
     * Holds the dialog from the last showLoading call, and is null once hideLoading has run.
     */
    private Dialog loadingDialog;
    private FlightOrderPresenter orderPresenter;

    @OnClick(R.id.imageView_flight_back)
    void back(View v) {
        // The back image simply closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every bound view is a required
        // lookup.
        setContentView(R.layout.at_activity_fill_in_order);

        // The inherited title bar, refresh icon and left button are hidden. This layout carries
        // its own title text and back image.
        hideTitleBar();
        hideRefreshIcon();
        hideLeftButton();

        orderPresenter = new FlightOrderPresenter();
        // The presenter is attached before any user action can reach submitOrder or the other
        // presenter calls.
        orderPresenter.setView(this);

        ButterKnife.bind(this);

        // initBottomBar must run before loadIntentData, which writes totalPriceTextView; that view
        // is null until initBottomBar looks it up.
        initBottomBar();
        loadIntentData();
        initListeners();
        // Starts page tracking, which onDestroy ends with the same page name.
        AnalyticsTracker.getInstance().onPageStart("MobileFlightOrder");
    }

    /**
     * The bottom bar's children are found by hand inside its container, since none of them are
     * bound by ButterKnife. Both the price area and the confirm button get listeners built with
     * this activity.
     */
    private void initBottomBar() {
        View linearLayout = findViewById(R.id.at_flightBottomView);
        totalPriceTextView = (TextView) linearLayout.findViewById(R.id.textView_flight_price);
        arrowImageView = (ImageView) linearLayout.findViewById(R.id.imageview_flight_selected_up);
        RelativeLayout relativeLayout = (RelativeLayout) linearLayout.findViewById(R.id.relativeLayout_flight_price);
        submitButton = (Button) linearLayout.findViewById(R.id.button_flight_confirm);

        relativeLayout.setOnClickListener(new SubmitOrderClickListener(this));
        submitButton.setOnClickListener(new ConfirmClickListener(this));
    }

    private void initListeners() {
        // Item clicks on the passenger list go to a listener that receives this activity.
        addPassengerListView.setOnItemClickListener(new FillInOrderItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the tracking started in onCreate, then detaches this activity from the presenter,
        // reversing setView.
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightOrder");
        if (orderPresenter != null) {
            orderPresenter.detachView();
        }
    }

    @OnClick(R.id.textview_flight_notice)
    void explainOnClick(View view) {
        // Shows the change-and-refund explanation as a title and a text; the last argument is
        // null.
        DialogUtils.showWebOrTextDialog((Context) this, getString(R.string.at_flight_modify_signing_back_explain), getString(R.string.at_flight_modify_signing_back_explain_text), (String) null);
        AnalyticsTracker.getInstance().trackEvent("flight_order", "click", "flight_order_alter");
    }

    @OnClick(R.id.relativelayout_fill_in_order_add_contact)
    void addContactOnClick(View view) {
        // From API 23, runtime permission for contacts is checked (request code 6), and the picker
        // opens only when the check returns true. The pick uses request code 600, which
        // onActivityResult matches. Older versions ask PermissionHelper with code 4 and, when it
        // returns false, request it with a contact permission message.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkOrRequestPermission(Manifest.permission.READ_CONTACTS, 6)) {
                ContactPicker.pickContact(this, 600);
            }
        } else {
            if (PermissionHelper.getInstance().hasPermission(4)) {
                ContactPicker.pickContact(this, 600);
            } else {
                PermissionHelper.getInstance().requestPermission(getString(R.string.at_contact_permission), this);
            }
        }
    }

    /**
     * Opens the traveller picker with the adult and child counts and the current passengers, under
     * request code 0. The chosen list returns through the first branch of onActivityResult.
     */
    @OnClick(R.id.relativelayout_fill_in_order_add_passenger)
    void addPassengersOnClick(View view) {
        Intent intent = new Intent(this, ATTravellerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("numChild", childNumber);
        bundle.putInt("numAdult", adultNumber);
        // The departure date and international flag are sent only when the ticket has at least one
        // outbound segment.
        if (!ListUtils.isEmpty(flightTicket.getSegmentsLeave())) {
            bundle.putString("DepartDate", flightTicket.getSegmentsLeave().get(0).getDepartDate());
            bundle.putBoolean("isInternationalFlight", flightTicket.isInternationalFlight());
        }
        bundle.putBoolean("addAirTraveller", true);
        // passengerList is an ArrayList, so the cast to Serializable holds.
        bundle.putSerializable("selectAirTravellerList", (Serializable) passengerList);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    /**
     * The submit button's enabled state, clickable state and background all follow the agreement
     * checkbox. The button can only be pressed while the box is checked.
     */
    @OnClick(R.id.checkBox_fill_in_order_i_get)
    void needKnew(View view) {
        submitButton.setEnabled(needKnowCheckBox.isChecked());
        submitButton.setBackgroundResource(needKnowCheckBox.isChecked() ? 2131558433 : R.drawable.at_ordinary_button);
        submitButton.setClickable(needKnowCheckBox.isChecked());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes are handled. Code 0 (picker or edit screen) and code 2 (country) act
        // only on result code 200, while the contact pick, 600, is handled for any result code.
        // Example: the picker returns 2 travellers, so both lists are replaced with those 2 and
        // the list view is refreshed.
        if (requestCode == 0 && resultCode == 200) {
            List<ATCommonTraveller> selectAirTravellerList = (List<ATCommonTraveller>) data.getExtras().getSerializable("selectAirTravellerList");
            // An empty or missing traveller list leaves the current passengers as they were.
            if (!ListUtils.isEmpty(selectAirTravellerList)) {
                selectedTravellerList.clear();
                selectedTravellerList.addAll(selectAirTravellerList);

                // passengerList is refilled rather than reassigned because the adapter holds this
                // same instance.
                passengerList.clear();
                passengerList.addAll(selectedTravellerList);
                passengerAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2 && resultCode == 200) {
            // Only the phone code of the chosen country is written into the area field.
            country = (ATCountry) data.getExtras().getSerializable("phoneCode");
            if (country != null) {
                String phoneCode = country.getPhoneCode();
                contactAreaTextView.setText(phoneCode);
            }
        } else if (requestCode == 600) {
            // The picked contact's data is handled by ContactPicker, with a callback built from
            // this activity.
            ContactPicker.handleResult(this, data, new ContactPhoneCallback(this));
        }
    }

    @OnClick(R.id.relativelayout_ticket_title)
    void areaOnClick(View view) {
        // Asks the country screen to show calling codes. Its result comes back under request code
        // 2.
        Intent intent = new Intent(this, ATCountryActivity.class);
        intent.putExtra("is_show_country_code", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Copies the form into a model: passengers, trimmed contact area, email and phone, and the
     * total price as a string. Contact name and sex come from the first passenger. The model is
     * sent only if both presenter checks and the network check pass, and the booking result then
     * arrives in onResponse.
     */
    final void submitOrder() {
        ATFlightTextModel model = new ATFlightTextModel();
        model.setPassengerList(passengerList);
        model.setContactArea(contactAreaTextView.getText().toString().trim());
        model.setContactEmail(contactEmailTextView.getText().toString().trim());
        model.setContactPhone(contactPhoneTextView.getText().toString().trim());
        model.setTotalPrice(String.valueOf(totalPrice));

        if (!ListUtils.isEmpty(passengerList)) {
            // International flights take the first passenger's last and first names. Otherwise the
            // passenger's ID name fills both name fields.
            if (flightTicket.isInternationalFlight()) {
                model.setContactLastName(passengerList.get(0).getTraveller().getLastName());
                model.setContactFirstName(passengerList.get(0).getTraveller().getFirstName());
            } else {
                model.setContactLastName(passengerList.get(0).getTraveller().getIdName());
                model.setContactFirstName(passengerList.get(0).getTraveller().getIdName());
            }
            model.setSexCode(passengerList.get(0).getTraveller().getSexCode());
        }
        // Evaluation short-circuits: the network is checked only after the count and order checks
        // pass, and any false stops before sending.
        if (!orderPresenter.validatePassengerCount(model) || !orderPresenter.validateOrder(model) || !NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        orderPresenter.submitOrder(model);
    }

    /**
     * Flips the tax panel. Opening slides it in, shows the overlay and the panel, and rotates the
     * arrow from 0 to 180 degrees. Closing does the reverse. The flag is updated on each branch so
     * the next call and the back key take the other path, and each direction logs its own event.
     */
    final void toggleTaxDetail() {
        if (!taxDetailExpanded) {
            expandTaxDetail();
            transparentFrameLayout.setVisibility(View.VISIBLE);
            taxLinearLayout.setVisibility(View.VISIBLE);
            taxDetailExpanded = true;
            AnalyticsTracker.getInstance().trackEvent("flight_order", "click", "flight_order_cost_down");
        } else {
            collapseTaxDetail();
            transparentFrameLayout.setVisibility(View.INVISIBLE);
            taxLinearLayout.setVisibility(View.INVISIBLE);
            taxDetailExpanded = false;
            AnalyticsTracker.getInstance().trackEvent("flight_order", "click", "flight_order_cost_up");
        }
    }

    private void collapseTaxDetail() {
        // The slide-out animation gets a listener built with this activity, and the arrow rotates
        // back from 180 to 0 degrees.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_bottom);
        taxLinearLayout.startAnimation(animation);
        animation.setAnimationListener(new TransparentLayerAnimationListener(this));
        orderPresenter.rotateView(arrowImageView, 180.0f, 0.0f);
    }

    private void expandTaxDetail() {
        taxLinearLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom));
        orderPresenter.rotateView(arrowImageView, 0.0f, 180.0f);
    }

    @OnClick(R.id.ll_transparency)
    void transparencyOnClick(View view) {
        toggleTaxDetail();
    }

    @OnClick(R.id.textView_flight_refresh_detail)
    void detailOnClick(View view) {
        // Showing the order detail is left entirely to the presenter.
        orderPresenter.showOrderDetail();
    }

    /**
     * Inflates a fresh tax detail layout on each call. The panel is emptied first so repeated
     * calls do not stack copies, and the fill step adds the new layout.
     */
    final void initTaxDetailView() {
        View inflate = View.inflate(this, R.layout.at_flight_fill_in_order_tax_detail, null);
        taxLinearLayout.removeAllViews();
        childFareLayout = (LinearLayout) inflate.findViewById(R.id.ll_fill_in_order_child_fare);
        adultFareTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_adult_fare);
        adultCountTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_adult_count);
        adultTaxTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_adult_tax);
        adultTaxCountTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_adult_tax_count);
        childFareTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_child_fare);
        childCountTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_child_count);
        childTaxTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_child_tax);
        childTaxCountTextView = (TextView) inflate.findViewById(R.id.tv_flight_fill_in_order_child_tax_count);

        fillTaxDetail(inflate);
    }

    /**
     * Each row pairs a price from the ticket, prefixed with the currency string, with a passenger
     * count prefixed with the multiply string. Example: with 2 adults, both adult count views show
     * the multiply string followed by "2". With no ticket, nothing is added and the panel stays
     * empty.
     */
    private void fillTaxDetail(View view) {
        if (flightTicket != null) {
            adultFareTextView.setText(StringUtils.join(new String[]{getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalFareAmountADT())}));
            adultTaxTextView.setText(StringUtils.join(new String[]{getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalTaxAmountADT())}));
            adultCountTextView.setText(StringUtils.join(new String[]{getString(R.string.at_flight_multiply), String.valueOf(adultNumber)}));
            adultTaxCountTextView.setText(StringUtils.join(new String[]{getString(R.string.at_flight_multiply), String.valueOf(adultNumber)}));
            // The child rows are shown only when the ticket's child fare is non-zero; otherwise
            // that block is GONE.
            if (flightTicket.getTotalFareAmountCHD() != 0) {
                childFareLayout.setVisibility(View.VISIBLE);
                childFareTextView.setText(StringUtils.join(new String[]{getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalFareAmountCHD())}));
                childTaxTextView.setText(StringUtils.join(new String[]{getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalTaxAmountCHD())}));
                childCountTextView.setText(StringUtils.join(new String[]{getString(R.string.at_flight_multiply), String.valueOf(childNumber)}));
                childTaxCountTextView.setText(StringUtils.join(new String[]{getString(R.string.at_flight_multiply), String.valueOf(childNumber)}));
            } else {
                childFareLayout.setVisibility(View.GONE);
            }

            taxLinearLayout.addView(view);
        }
    }

    @OnClick(R.id.checkbox_flight_fill_in_order_i_get_allow_change_ticket)
    void ticketOnClick(View view) {
        // Shows the ticket change and refund rules as a plain text dialog.
        DialogUtils.showWebOrTextDialog((Context) this, getString(R.string.flight_about_sign_and_modify_ticket), getString(R.string.at_flight_about_sign_and_modify_ticket), (String) null);
    }

    /**
     * Reads the ticket and the search order from the intent. If either is missing, it returns
     * before setting counts, the adapter or any header view.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        flightTicket = (ATSelectFlightTicket) intent.getSerializableExtra("flightTicket");
        flightOrder = (ATFlightOrder) intent.getSerializableExtra("at_flight_search_bean");
        if (flightTicket == null || flightOrder == null) {
            return;
        }
        childNumber = flightOrder.getChildNumber();
        adultNumber = flightOrder.getAdultNumber();
        // Adults each pay the fare amount from getTotalFareAmountExc, and children each pay child
        // fare plus child tax. Example: fare 1200, 2 adults, child fare 600 and child tax 100, 1
        // child gives i = 700, j = 2400, k = 700, so total = 3100.
        int i = flightTicket.getTotalTaxAmountCHD() + flightTicket.getTotalFareAmountCHD();
        int j = flightTicket.getTotalFareAmountExc() * adultNumber;
        int k = i * childNumber;

        totalPrice = j + k;
        if (passengerAdapter == null) {
            passengerAdapter = new TravellerAdapter(this, passengerList, flightTicket);
        } else {
            passengerAdapter.notifyDataSetChanged();
        }
        addPassengerListView.setAdapter(passengerAdapter);

        // For the "Oneway" route type, the plane icon and return block are hidden and only the
        // outbound row is filled. Any other route type goes through setupReturnView, which fills
        // the outbound row too.
        if ("Oneway".equals(flightOrder.getRouteType())) {
            iconImageView.setVisibility(View.GONE);
            returnRelativeLayout.setVisibility(View.GONE);
            setupGoView();
        } else {
            setupReturnView();
        }

        // This runs after the route views because setupGoView writes the per-adult fare into
        // totalPriceTextView. This line replaces it with the computed total.
        totalPriceTextView.setText(StringUtils.join(new String[]{getString(R.string.flight_Yen), String.valueOf(totalPrice)}));
    }

    @Override
    public void initContent() {
    }

    /**
     * Fills the outbound row and then the return row from the first return segment. When the
     * return segment list is empty, neither row is filled.
     */
    private void setupReturnView() {
        if (!ListUtils.isEmpty(flightTicket.getSegmentsReturn())) {
            ATFlightLeaveOrReturnInfo returnFlightInfo = flightTicket.getSegmentsReturn().get(0);
            setupGoView();
            // The date comes from the ticket's return start date, while the weekday comes from the
            // first return segment's departure date.
            returnDateTextView.setText(DateUtils.formatDate(DateUtils.parseDate(flightTicket.getFlightReturnStartDate())));
            returnWeekdayTextView.setText(DateUtils.getWeekday(this, DateUtils.parseDate(returnFlightInfo.getDepartDate())));
            // The cities are swapped compared with the outbound row, so this reads destination,
            // "to", origin.
            returnDestinationTextView.setText(StringUtils.join(new String[]{flightTicket.getCityNameTo(), getString(R.string.flight_to),
                    flightTicket.getCityNameFrom()}));
            returnTotalTimeTextView.setText(DateUtils.formatTravelTime(flightTicket.getSegmentsReturnTotalTravelTime()));
        }

    }

    /**
     * Uses the first outbound segment for the weekday and cabin class, and the ticket for date,
     * route, travel time, price and currency. Nothing is filled when the ticket has no outbound
     * segments.
     */
    private void setupGoView() {
        if (!ListUtils.isEmpty(flightTicket.getSegmentsLeave())) {
            ATFlightLeaveOrReturnInfo goFlightInfo = flightTicket.getSegmentsLeave().get(0);
            goDateTextView.setText(DateUtils.formatDate(DateUtils.parseDate(flightTicket.getFlightLeaveStartDate())));
            goWeekdayTextView.setText(DateUtils.getWeekday(this, DateUtils.parseDate(goFlightInfo.getDepartDate())));
            goDestinationTextView.setText(StringUtils.join(new String[]{flightTicket.getCityNameFrom(), getString(R.string.flight_to),
                    flightTicket.getCityNameTo()}));
            goTotalTimeTextView.setText(DateUtils.formatTravelTime(flightTicket.getSegmentsLeaveTotalTravelTime()));
            positionTextView.setText(goFlightInfo.getCabinClassName());
            totalPriceTextView.setText(StringUtils.join(new String[]{getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalFareAmountExc())}));
            priceTextView.setText(StringUtils.join(new String[]{getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalFareAmountExc())}));
            currencyTextView.setText(flightTicket.getCurrencyCode());
            // Both branches list the adult fare and the fuel tax. Only the leading label differs:
            // the fare label for "Oneway", the one-way ticket label otherwise.
            if ("Oneway".equals(flightOrder.getRouteType())) {
                priceDetailTextView.setText(StringUtils.join(getString(R.string.flight_fare),
                        getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalFareAmountADT()),
                        getString(R.string.flight_fuel_tax), getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalTaxAmountADT())));
            } else {
                priceDetailTextView.setText(StringUtils.join(getString(R.string.at_one_way_ticket),
                        getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalFareAmountADT()),
                        getString(R.string.flight_fuel_tax), getString(R.string.flight_Yen), String.valueOf(flightTicket.getTotalTaxAmountADT())));
            }
        }
    }

    private void onBookingSuccess() {
        // Continues only when a booking reference came back. It copies the id, reference,
        // passengers and total onto flightOrder before opening payment, and the presenter can read
        // that order through getOrder.
        if (!TextUtils.isEmpty(bookingRefNo)) {
            flightOrder.setBookingID(bookingId);
            flightOrder.setBookingRefNo(bookingRefNo);
            flightOrder.setTravellerList(passengerList);
            savedTravellerList.clear();
            flightOrder.setTotalPrice(String.valueOf(totalPrice));
            navigateToPay();
        }
    }

    /**
     * The payment screen receives the model built by the presenter under the extra key "flag".
     */
    private void navigateToPay() {
        Intent intent = new Intent(this, ATCommonPreparePayActivity.class);
        intent.putExtra("flag", orderPresenter.createPayModel());
        startActivity(intent);
    }

    /**
     * Opens the edit screen for the passenger at this position, passing the whole list. It uses
     * request code 0, so the edited list returns through the same onActivityResult branch as the
     * picker.
     */
    void openEditTraveller(int position) {
        Intent intent = new Intent(this, ATAddTravellerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("addAirTraveller", true);
        bundle.putBoolean("editTraveller", true);
        bundle.putBoolean("editAirTraveller", true);
        bundle.putInt("editPosition", position);
        bundle.putSerializable("travellerList", (Serializable) passengerList);
        if (!ListUtils.isEmpty(flightTicket.getSegmentsLeave())) {
            bundle.putString("DepartDate", flightTicket.getSegmentsLeave().get(0).getDepartDate());
            bundle.putBoolean("isInternationalFlight", flightTicket.isInternationalFlight());
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean frag = false;
        // With the tax panel open, the back key only closes the panel and returns true, consuming
        // the event so the screen stays. Any other case falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && taxDetailExpanded) {
            toggleTaxDetail();
            frag = true;
        } else {
            frag = super.onKeyDown(keyCode, event);
        }
        return frag;
    }

    @Override
    public Context getContext() {
        // The presenter gets this activity as its context.
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is made only when none exists or the kept one is not showing, so repeated
        // calls during one request do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed and cleared, so the next showLoading makes a new one and a
        // second call does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightBook> response) {
        // On success, the booking id and reference are stored before onBookingSuccess checks them.
        // On failure, the server message is shown as a short toast using the application context.
        if (response.isSuccess()) {
            ATFlightBook data = response.getData();
            bookingId = data.getBookingID();
            bookingRefNo = data.getBookingRefNo();
            onBookingSuccess();
        } else {
            ToastUtil.showShortMessage(getApplicationContext(), response.getMessage());
        }
    }

    @Override
    public ATSelectFlightTicket getSelectedTicket() {
        return flightTicket;
    }

    @Override
    public ATFlightOrder getOrder() {
        return flightOrder;
    }
}
