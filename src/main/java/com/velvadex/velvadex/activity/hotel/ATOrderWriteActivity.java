/*
 * Lets the user fill in and submit a hotel booking: the order and the chosen room arrive as
 * serializable intent extras, are copied into fields, and drive the header text, the price totals
 * and one guest-entry view per room. onCreate binds views before initData, which writes to a bound
 * text view, and initData must run before initViews, which reads the payment mode, counts and date
 * text that initData fills. A HotelOrderPresenter builds the guest and price views, rotates the
 * arrow, tracks events and submits the order; the activity attaches itself as the presenter's view
 * and detaches it in onDestroy. The costDetailShown flag ties together the overlay, the tax panel
 * and the back key.
 */
package com.velvadex.velvadex.activity.hotel;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.velvadex.velvadex.view.hotel2.HotelView;
import com.velvadex.velvadex.model.ATHotelDetailRoom;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;
import com.velvadex.velvadex.presenter.city.HotelOrderPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ATOrderWriteActivity extends ATTitleActivity implements HotelView {

    @Bind(R.id.textView_cancleDeclare)
    TextView textViewCancleDeclare;
    @Bind(R.id.textView_hotelName)
    TextView textViewHotelName;
    @Bind(R.id.textView_date)
    TextView textViewDate;
    @Bind(R.id.textView_hotelType)
    TextView textViewHotelType;

    @Bind(R.id.textView_roomNum)
    TextView textViewroomNum;
    @Bind(R.id.textView_phone)
    EditText editTextPhoneNum;
    @Bind(R.id.textView_email)
    EditText editTextEmail;

    @Bind(R.id.textView_totalPrice)
    TextView textViewTotalPrice;
    @Bind(R.id.linearLayout_roomDetail)
    LinearLayout linearLayoutRoomDetail;

    @Bind(R.id.frameLayout_orderTransparent)
    FrameLayout transparentFrameLayout;
    @Bind(R.id.linearLayout_tax)
    LinearLayout taxLinearLayout;
    @Bind(R.id.imageView_orderCostDetail)
    ImageView orderCostDetail;
    @Bind(R.id.linearLayout_tip)
    LinearLayout linearLayoutTip;
    @Bind(R.id.textView_totalPriceRMB)
    TextView textViewTotalPriceRMB;

    private HotelOrderPresenter presenter;
    private ATHotelOrder hotelOrder;
    private ATHotelDetailRoom hotelDetailRoom;

    //nights and rooms
    private int nightCount;
    private int roomCount;
    private String dateText;

    //order
    private long checkInDate;
    private long checkOutDate;

    //room in person
    private String surname;
    private String name;
    private ATRoomInData roomInData;
    /**
     * Rebuilt from the guest views on every booking tap. collectRoomData clears it first, so
     * repeated taps do not add the same guests twice.
     */
    private ArrayList<ATRoomInData> roomInDataList = new ArrayList<>();

    //payments
    private double totalPrice;
    private String currency;
    private double totalPriceCNY;
    private double taxCharges;
    private double taxChargesCNY;
    /**
     * Payment mode taken from the room. The value "1" selects the yuan-only display; any other
     * value shows the total in the room's currency plus an approximate yuan line.
     */
    private String paymentModeId;
    /**
     * True while the cost breakdown is open. toggleCostDetail is the only method that flips it,
     * and while it is true the back key closes the breakdown instead of leaving the screen.
     */
    private boolean costDetailShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_write);
        // Binding must come before initData, because initData already sets the cancellation text
        // view.
        ButterKnife.bind(this);

        initData();
        initViews();

        // Paired with the onPageEnd call in onDestroy under the same page name.
        AnalyticsTracker.getInstance().onPageStart("MobileHotelOrder");
    }

    private void initData() {

        //presenter
        presenter = new HotelOrderPresenter(this);
        // The presenter receives the activity both as its constructor argument and as its attached
        // view; onDestroy detaches it.
        presenter.attachView(this);

        // These keys must match the ones the calling screen uses when it puts the extras.
        hotelOrder = (ATHotelOrder) getIntent().getSerializableExtra("hotel_order");
        hotelDetailRoom = (ATHotelDetailRoom) getIntent().getSerializableExtra("hotelDetailRoom");

        // The room supplies the payment mode, prices and cancellation text. The cancellation text
        // is also copied onto the order so that it is part of the order that gets submitted.
        if (null != hotelDetailRoom) {

            paymentModeId = hotelDetailRoom.getPaymentModeID();

            //payments
            totalPrice = hotelDetailRoom.getTotalPrice();
            totalPriceCNY = hotelDetailRoom.getTotalPriceCNY();
            taxCharges = hotelDetailRoom.getTaxCharges();
            taxChargesCNY = hotelDetailRoom.getTaxChargesCNY();
            currency = hotelDetailRoom.getCurrency();

            String cancellationDesc = hotelDetailRoom.getCancellationDesc();

            hotelOrder.setCancellationDesc(cancellationDesc);
            textViewCancleDeclare.setText(cancellationDesc);
        }

        if (null != hotelOrder) {

            checkInDate = hotelOrder.getCheckInDate();
            checkOutDate = hotelOrder.getCheckOutDate();

            // Both dates are epoch milliseconds and are formatted with the same pattern taken from
            // resources.
            String date_from = new SimpleDateFormat(getString(R.string.data_time_format)).format(checkInDate);
            String date_to = new SimpleDateFormat(getString(R.string.data_time_format)).format(checkOutDate);
            // Whole nights between the dates, rounded to the nearest day so that a daylight-saving
            // hour is not lost. For example, 172,800,000 ms / 86,400,000 ms per day = 2 nights.
            nightCount = (int) Math.round((checkOutDate - checkInDate) / (1000.0 * 3600 * 24));
            // The header joins the two formatted dates and the night count with string-resource
            // fragments, so its wording and word order follow those resources.
            dateText = StringUtils.concat(date_from, getString(R.string.through),
                    date_to, getString(R.string.hotel_time_rank), getString(R.string.totlal_space),
                    String.valueOf(nightCount), getString(R.string.hotel_time_ranks), getString(R.string.hotel_day));
            // The room count sets how many guest views are created and is the multiplier in every
            // price total.
            roomCount = hotelOrder.getNumRoom();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AnalyticsTracker.getInstance().onPageEnd("MobileHotelOrder");

        // The null check is there because the activity can be destroyed before initData has
        // created the presenter.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    private void initViews() {

        // The base class title bar is hidden and replaced by the layout's own action bar, which
        // initTopBar sets up.
        hideTitleBar();

        //init topBar
        initTopBar();

        if (null != hotelOrder) {

            textViewHotelName.setText(hotelOrder.getHotelName());
            textViewHotelType.setText(hotelOrder.getRoomName());
            textViewDate.setText(dateText);
            textViewroomNum.setText(String.valueOf(roomCount));
        }

        // Mode "1" example: with totalPriceCNY 300.0 and 2 rooms, the text is the rmb prefix
        // followed by 600.0, and the approximate line is hidden.
        if (paymentModeId.equals(String.valueOf(1))) {

            textViewTotalPriceRMB.setVisibility(View.GONE);
            textViewTotalPrice.setText(StringUtils.concat(getString(R.string.rmb),
                    String.valueOf(totalPriceCNY * roomCount)));

        } else {
            // For other modes, the tip footer is inflated and appended only here, because
            // initViews runs once per screen. The currency total goes through
            // StringUtils.multiply, and a second line shows the approximate yuan total.
            final View footerView = View.inflate(this, R.layout.layout_fooder_tip, null);
            textViewTotalPriceRMB.setVisibility(View.VISIBLE);
            linearLayoutTip.addView(footerView);
            double currentPrice = StringUtils.multiply(totalPrice, roomCount);
            textViewTotalPrice.setText(StringUtils.concat(currency, String.valueOf(currentPrice)));

            double currentCNYPrice = totalPriceCNY * roomCount;
            textViewTotalPriceRMB.setText(StringUtils.concat(getString(R.string.approximately), getString(R.string.rmb),
                    String.valueOf(currentCNYPrice)));
        }

        //one guest entry per room
        for (int j = 1; j <= roomCount; j++) {
            // Indexes run from 1 to roomCount, so with roomCount 0 no guest view is added and the
            // booking sends an empty guest list.
            addRoomView(j);
        }
    }

    /**
     * 设置TopBar
     */
    private void initTopBar() {
        // The title and back views are looked up inside the included action bar rather than the
        // whole screen; clicks on the back area go to OrderWriteFinishClickListener.
        View layoutActionbar = findViewById(R.id.layout_action_bar);
        TextView titleView = (TextView) layoutActionbar.findViewById(R.id.textView_center_title_bar);
        LinearLayout finishLayout = (LinearLayout) layoutActionbar.findViewById(R.id.linearLayout_back_title_bar);

        titleView.setText(getString(R.string.order_schedule));
        finishLayout.setOnClickListener(new OrderWriteFinishClickListener(this));
    }

    private void addRoomView(int index) {

        // Guest views are appended in order, so child n of the room detail layout holds guest n+1;
        // collectRoomData reads them back in that order.
        View view = presenter.createGuestInfoView(index);
        linearLayoutRoomDetail.addView(view);
    }

    /**
     * Left empty, because the screen's content is set up from onCreate.
     */
    @Override
    public void initContent() {
    }

    /**
     * Recomputes the displayed totals the same way initViews does and also writes the total onto
     * the order: the yuan amount in mode "1", otherwise the currency amount. It runs whenever
     * dismissLoading is called.
     */
    private void updateTotalPrice() {

        if (paymentModeId.equals(String.valueOf(1))) {

            textViewTotalPrice.setText(StringUtils.concat(getString(R.string.rmb),
                    String.valueOf(totalPriceCNY * roomCount)));
            hotelOrder.setTotalPrice(totalPriceCNY * roomCount);

        } else {

            double currentPrice = StringUtils.multiply(totalPrice, roomCount);
            double currentCNYPrice = StringUtils.multiply(totalPriceCNY, roomCount);

            textViewTotalPrice.setText(StringUtils.concat(currency, String.valueOf(currentPrice)));
            textViewTotalPriceRMB.setText(StringUtils.concat(getString(R.string.approximately), getString(R.string.rmb),
                    String.valueOf(currentCNYPrice)));
            hotelOrder.setTotalPrice(currentPrice);
        }
    }

    /**
     * 拿到旅客信息
     */
    private void collectRoomData() {

        roomInDataList.clear();

        // Each child is expected to contain both name fields; the guests are collected in the
        // order their views appear.
        for (int n = 0; n < linearLayoutRoomDetail.getChildCount(); n++) {

            View linearLayoutView = linearLayoutRoomDetail.getChildAt(n);
            EditText surname_text = (EditText) linearLayoutView.findViewById(R.id.ed_hotel_order_last_name);
            EditText firstName_text = (EditText) linearLayoutView.findViewById(R.id.ed_hotel_order_first_name);

            // Values are trimmed, so an untouched field gives an empty string. The surname and
            // name fields end up holding only the last guest's values.
            this.surname = surname_text.getText().toString().trim();
            this.name = firstName_text.getText().toString().trim();

            roomInData = new ATRoomInData();
            roomInData.setSurname(surname);
            roomInData.setName(name);
            roomInDataList.add(roomInData);
        }
    }

    /**
     * Submit the order
     */
    @OnClick(R.id.button_book_hotel)
    void buttonBookHotelClick(View view) {

        // Email and phone are trimmed but not checked here before they are passed on.
        String email = editTextEmail.getText().toString().trim();
        String phoneNum = editTextPhoneNum.getText().toString().trim();

        collectRoomData();

        // If either the order or the room is missing, the tap does nothing.
        if (null != hotelOrder && null != hotelDetailRoom) {
            presenter.submitOrder(hotelDetailRoom, roomInDataList,
                    email, phoneNum, nightCount, hotelOrder);
        }
    }

    /**
     * Cost detail
     */
    @OnClick(R.id.imageView_cost_detail)
    void costDetailClick(View view) {
        // The toggle runs first and the breakdown is then rebuilt, so the breakdown is rebuilt on
        // both opening and closing taps.
        toggleCostDetail();
        showCostDetail();
    }

    /**
     * Transparent layout
     */
    @OnClick(R.id.frameLayout_orderTransparent)
    void onClickTransparency(View view) {
        // The overlay is visible only while the breakdown is open, so tapping it always closes the
        // breakdown.
        toggleCostDetail();
    }

    /**
     * Flips the flag and shows or hides the overlay and the panel together. Opening slides the
     * panel in and turns the arrow from 0 to 180 degrees, closing turns it back, and each
     * direction logs its own event.
     */
    private void toggleCostDetail() {
        costDetailShown = !costDetailShown;
        transparentFrameLayout.setVisibility(costDetailShown ? View.VISIBLE : View.INVISIBLE);
        taxLinearLayout.setVisibility(costDetailShown ? View.VISIBLE : View.INVISIBLE);

        if (costDetailShown) {
            expandCostDetail();
            presenter.trackOrder("hotel_order_cost_down");
        } else {
            collapseCostDetail();
            presenter.trackOrder("hotel_order_cost_up");
        }
    }

    private void showCostDetail() {
        // The old content is removed first, so repeated taps do not stack price views.
        taxLinearLayout.removeAllViews();
        View priceView = presenter.buildPriceView(hotelOrder, hotelDetailRoom, roomCount, nightCount);
        taxLinearLayout.addView(priceView);
    }

    private void expandCostDetail() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        taxLinearLayout.startAnimation(animation);

        presenter.rotateView(orderCostDetail, 0f, 180f);
    }

    private void collapseCostDetail() {
        presenter.rotateView(orderCostDetail, 180f, 0f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back closes an open breakdown and consumes the key; in every other case the default
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && costDetailShown) {
            toggleCostDetail();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public Context getContext() {
        // Callers that use the view interface get the application context rather than the
        // activity.
        return getApplicationContext();
    }

    @Override
    public void dismissLoading() {
        // The end of a load is the point where the totals are refreshed and written onto the
        // order.
        updateTotalPrice();
    }
}
