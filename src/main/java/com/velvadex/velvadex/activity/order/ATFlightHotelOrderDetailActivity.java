/*
 * Shows one flight-plus-hotel order, with or without tours, and lets the user repay it or open a
 * call dialog. onCreate builds an OrderDetailPresenter, reads the order id, type flag and status
 * name from the intent, and asks the presenter to load. The presenter reports back through
 * showLoading, hideLoading, onResponse and onError. Only a successful response sets the layout and
 * binds the views. After that, showOrderDetail asks the presenter for each section, and finished
 * views come back through the set…View callbacks. The bound view fields are therefore null until
 * the first successful response.
 */
package com.velvadex.velvadex.activity.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.activity.BackHandler;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.adapter.hoteltour.TourVoucherAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.callback.flighthotel.HotelFlightOrderDetailCallback;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.constant.ATOrderStatus;
import com.velvadex.velvadex.model.flight_hotel.ATHotelFlightOrderDetailRes;
import com.velvadex.velvadex.model.flight_hotel.ATOrderHotelDetail;
import com.velvadex.velvadex.model.flight_hotel.ATOrderHotelRoomDetail;
import com.velvadex.velvadex.model.flight_hotel.ATTourDetails;
import com.velvadex.velvadex.model.flight_hotel.ATTravellers;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.tour.ATTourVoucher;
import com.velvadex.velvadex.presenter.flight_hotel.OrderDetailPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATDetailListView;

import java.util.List;

public class ATFlightHotelOrderDetailActivity extends ATTitleActivity implements
        PageIndexListener, HotelFlightOrderDetailCallback, BackHandler {

    // Container
    @Bind(R.id.container_layout)
    LinearLayout mContainer;
    // 机酒订单状态
    @Bind(R.id.order_pay_status_txt)
    TextView orderPayTypeText;
    // 再支付
    @Bind(R.id.btn_repay)
    Button payAgain;
    // 价格箭头
    @Bind(R.id.fht_price_arrow)
    ImageView priceArrow;
    // 价格布局
    @Bind(R.id.fht_price_detail)
    LinearLayout priceLayout;

    /**
     * Response data set in onResponse; the show methods and repay all read it, so they rely on a
     * successful load first.
     */
    private ATHotelFlightOrderDetailRes orderDetail;
    private boolean isFhtOrder;
    private String orderName;
    /**
     * Starts false; showOrderDetail's final showPriceInfo call flips it to true, so the price
     * panel opens expanded and the first tap collapses it.
     */
    private boolean priceExpanded;

    /**
     * Order id from the "flag" extra, returned by getOrderId.
     */
    private String orderFlag;

    // Voucher
    @Bind(R.id.confirm_confirm_voucher_layout)
    LinearLayout confirmSheetLayout;
    @Bind(R.id.confirm_confirm_voucher_list)
    ATDetailListView confirmSheetListView;
    /**
     * Set by showVouchers; openVoucherLink indexes into this list, so positions must match the
     * adapter built from it.
     */
    List<ATTourVoucher> vouchers;
    TourVoucherAdapter voucherAdapter;

    private Dialog loadingDialog;
    private OrderDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
        setTitleCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData during onCreate, so it exists by the time the
        // activity is destroyed.
        presenter.detachView();
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Retries use the same loader that initData picked for this order.
        if (isFhtOrder) {
            presenter.loadFhtOrderDetail();
        } else {
            presenter.loadOrderDetail();
        }
    }

    @Override
    public void initContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 10 is the same pageIndex that onPermissionGranted treats as "show the call
            // dialog".
            if (checkOrRequestPermission(Manifest.permission.CALL_PHONE, 10)) {
                DialogUtils.showCallDialog(this);
            }
        } else {
            // Below Android M the check goes through PermissionHelper instead; when it reports no
            // grant, a permission dialog with this activity as listener is shown instead of the
            // call dialog.
            if (PermissionHelper.getInstance().isPermissionGranted(13)) {
                DialogUtils.showCallDialog(this);
            } else {
                PermissionHelper.getInstance().showPermissionDialog(getString(R.string.dialog_content_call_phone), this);
            }
        }
    }

    @Override
    public String getOrderId() {
        return orderFlag;
    }

    @Override
    public void setTravellerInforView(View view) {
        // Looked up on each call because this layout has no bound field; it exists only after
        // initContentView sets the content view.
        LinearLayout travellerInfoLayout = (LinearLayout) this.findViewById(R.id.travellers_layout_auto);
        travellerInfoLayout.addView(view);
    }

    /**
     * Compares the status label from the intent with each known status; an unmatched or null name
     * leaves the text and button as the layout defines them. Only the unpaid case keeps the repay
     * button showing; the others use INVISIBLE, so the button still takes its space.
     */
    private void updatePayStatus(String orderName) {
        if (ATOrderStatus.PAID.getLabel().toString().equals(orderName)) {
            orderPayTypeText.setText(getResources().getString(R.string.order_detail_paid));
            orderPayTypeText.setTextColor(getResources().getColor(R.color.green_4FE65A));
            payAgain.setVisibility(View.INVISIBLE);
        } else if (ATOrderStatus.UN_PAID.getLabel().toString().equals(orderName)) {
            orderPayTypeText.setText(getResources().getString(R.string.order_detail_waiting_pay));
            payAgain.setText(getResources().getString(R.string.common_pay_again));
        } else if (ATOrderStatus.FINISHED.getLabel().toString().equals(orderName)) {
            orderPayTypeText.setTextColor(getResources().getColor(R.color.green_4FE65A));
            orderPayTypeText.setText(getResources().getString(R.string.order_detail_complete));
            payAgain.setVisibility(View.INVISIBLE);
        } else if (ATOrderStatus.CANCELED.getLabel().toString().equals(orderName)) {
            orderPayTypeText.setTextColor(getResources().getColor(R.color.red_FF6262));
            orderPayTypeText.setText(getResources().getString(R.string.order_detail_canceled));
            payAgain.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setHotelView(View view) {
        // Hotel, flight and tour views all append to this one container, so they appear in the
        // order these callbacks arrive.
        mContainer.addView(view);
    }

    @Override
    public void setFlightView(View view) {
        mContainer.addView(view);
    }

    @Override
    public void setTourView(View view) {
        mContainer.addView(view);
    }

    @Override
    public void setPriceDetail(View view) {
        priceLayout.addView(view);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * show loading dialog
     */
    @Override
    public void showLoading() {
        // A new dialog is made only when none is showing, so repeated calls while loading don't
        // stack dialogs.
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
        }
    }

    /**
     * dismiss loading dialog
     */
    @Override
    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            // Dropping the reference makes the next showLoading create a fresh dialog.
            this.loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failure shows the network error page; retrying from it goes through onErrorPage.
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATHotelFlightOrderDetailRes> response) {
        if (response.isSuccess()) {
            orderDetail = response.getData();
            // The layout is set and views are bound only now, so initContentView has to run before
            // showOrderDetail touches any bound field.
            initContentView();
            showOrderDetail();
        } else {
            // A failed response shows the empty page and the server message as a toast; the layout
            // is never set, so bound fields stay null.
            showEmptyError();
            ToastUtil.showShortToast(this, (CharSequence) response.getMessage());
        }
    }

    /**
     * Builds the payment model from the loaded order and opens the prepare-pay screen with it
     * under the "flag" extra. Whether tours is empty decides three things together: the date
     * format, the package name and the pay type code.
     */
    @OnClick(R.id.btn_repay)
    void repay() {
        ATCommonPayBean payBean = new ATCommonPayBean();
        List<ATTourDetails> tours = orderDetail.getTours();
        payBean.setRoomNum(orderDetail.getHotelDetails().getRoomDetails().getNumRoom());

        // Without tours the flight dates pass as the raw strings; with tours each is parsed and
        // sent as its millisecond time in decimal text.
        payBean.setDepartData(ListUtils.isEmpty(tours) ? orderDetail.getFlightInfo().getFlightLeaveStartDate() :
                String.valueOf(DateUtils.parseDateTime(orderDetail.getFlightInfo().getFlightLeaveStartDate()).getTime()));
        payBean.setReturnData(ListUtils.isEmpty(tours) ? orderDetail.getFlightInfo().getFlightReturnStartDate() :
                String.valueOf(DateUtils.parseDateTime(orderDetail.getFlightInfo().getFlightReturnStartDate()).getTime()));

        payBean.setAdultNum(orderDetail.getHotelDetails().getRoomDetails().getTotalAdult());
        payBean.setChildNum(orderDetail.getHotelDetails().getRoomDetails().getTotalChild());
        // The same flight total goes into both the bean and the model.
        payBean.setTotalPrice(orderDetail.getTotalFlightPrice());

        ATCommonPayModel payModel = new ATCommonPayModel.Builder()
                .bean(payBean)
                .currencyCode(orderDetail.getCurrencyCode())
                .totalPrice(orderDetail.getTotalFlightPrice())
                .bookingRefNo(orderDetail.getBookingRefNo())
                .packageName(ListUtils.isEmpty(tours) ? getFlightPackageName() : getFlightTourPackageName())
                .modelType(ListUtils.isEmpty(tours) ? ATCommonPayType.FLIGHT_HOTEL.getCode() : ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode())
                .build();
        Intent intent = new Intent(this, ATCommonPreparePayActivity.class);
        intent.putExtra("flag", payModel);
        startActivity(intent);
    }

    private String getFlightPackageName() {
        return getString(R.string.flight_hotel);
    }

    private String getFlightTourPackageName(){
        return getString(R.string.order_detail_flight_hotel_tour_order);
    }

    private void initViews() {
        setTitle(getString(R.string.order_detail_title));
        showRightButton();
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.sf_flight_icn_call);
        addCustomView(imageView);
        // The icon alone says nothing: its word goes beside it, inside the clicked title bar side.
        setSubtitleResId(R.string.call);
    }

    private void initData() {
        presenter = new OrderDetailPresenter();
        presenter.setView(this);

        Intent intent = getIntent();
        orderFlag = intent.getStringExtra("flag");
        // Defaults to false when the extra is absent. It picks loadFhtOrderDetail instead of
        // loadOrderDetail.
        isFhtOrder = intent.getBooleanExtra("FHTOrder", isFhtOrder);
        // Status label read by updatePayStatus and showVouchers.
        orderName = intent.getStringExtra("name");

        if (isFhtOrder) {
            presenter.loadFhtOrderDetail();
        } else {
            presenter.loadOrderDetail();
        }
    }

    private void initContentView() {
        // Replaces the title activity's content with the order layout, then binds every @Bind
        // field, which is why those fields are only usable from here on.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this); // 机酒订单绑定
        updatePayStatus(orderName);
    }

    private void showOrderHeader() {
        // Create time is parsed and reformatted through DateUtils; the total price is shown
        // through String.valueOf with no currency.
        if (!isNullWithLog(orderDetail, ATHotelFlightOrderDetailRes.class.getSimpleName())) {
            ((TextView) this.findViewById(R.id.order_detail_booking_reference_value)).setText(orderDetail.getBookingRefNo());//订单号
            ((TextView) this.findViewById(R.id.order_detail_create_time_value)).setText(DateUtils.formatDate((Object) DateUtils.parseDate(orderDetail.getCreateTime())));//创建时间
            ((TextView) this.findViewById(R.id.order_detail_total_price_value)).setText(String.valueOf(orderDetail.getTotalFlightPrice()));//总价格
        }
    }

    private void showTravellers() {
        List<ATTravellers> travelers = orderDetail.getTravelers();
        // A null or empty traveller list skips the presenter call, so no traveller view is added.
        if (!ListUtils.isEmpty(travelers)) {
            presenter.addTravellerInfo(travelers, orderDetail);
        }
    }

    private void showFlightInfo() {
        presenter.addFlightView(orderDetail.getFlightInfo());
    }

    private void showTours() {
        List<ATTourDetails> tours = orderDetail.getTours();
        // The list is passed on unchecked, unlike travellers.
        presenter.addTourView(tours);
    }

    private void showHotelInfo() {
        ATOrderHotelDetail hotelDetails = orderDetail.getHotelDetails();
        // A missing hotel detail is logged and its section skipped.
        if (!isNullWithLog(hotelDetails, ATOrderHotelDetail.class.getSimpleName())) {
            presenter.addHotelView(hotelDetails);
        }
    }

    void showRoomInfo() {
        ATOrderHotelRoomDetail orderHotelRoomDetail = orderDetail.getHotelDetails().getRoomDetails();
        // Room details feed the presenter's price breakdown.
        presenter.addPriceDetail(orderHotelRoomDetail);
    }

    private void showOrderDetail() {
        // Sections are requested in this order; showPriceInfo comes last and, with priceExpanded
        // still false, opens the price panel.
        if (!isNullWithLog(orderDetail, ATHotelFlightOrderDetailRes.class.getSimpleName())) {
            showOrderHeader();// 订单号
            showTravellers();//乘客信息
            showFlightInfo();//航班
            showHotelInfo();// 酒店

            showTours();
            showVouchers();
            showRoomInfo();
            showPriceInfo();
        }
    }

    @OnClick(R.id.fht_price_show_container)
    void showPriceInfo() {
        // Trace: false at load selects the arrow, shows the panel and becomes true; the next tap
        // hides the panel with GONE and resets it to false.
        if (!priceExpanded) {//false
            priceArrow.setSelected(true);
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            priceArrow.setSelected(false);
            priceLayout.setVisibility(View.GONE);
        }
        priceExpanded = !priceExpanded;
    }

    @OnClick(R.id.btn_repay)
    void payAgain() {
    }

    void showVouchers() {
        // Only orders whose status name matches the paid label, ignoring case, show the voucher
        // section. It becomes visible even when the order has no vouchers, but an adapter is
        // attached only for a non-empty list.
        if (orderName.equalsIgnoreCase(ATOrderStatus.PAID.getLabel()) ) {
            confirmSheetLayout.setVisibility(View.VISIBLE);

            if (orderDetail != null) {
                vouchers = orderDetail.getVouchers();
                if (!ListUtils.isEmpty(vouchers)) {
                    voucherAdapter = new TourVoucherAdapter(this, vouchers, new FlightHotelIndexListener(this));
                    confirmSheetListView.setAdapter(voucherAdapter);
                }
            }
        }
    }

    void openVoucherLink(int position) {
        // Opens the voucher at position in the web view screen with a fixed title; vouchers must
        // already hold that position.
        Intent intent = new Intent(this, ATWebViewActivity.class);
        intent.putExtra("key_title", getResources().getString(R.string.open_voucher_title));
        intent.putExtra("key_flag", 0);
        intent.putExtra("key_url", vouchers.get(position).getLink());
        startActivity(intent);
    }

    /**
     * 判断是否为空
     */
    private <T> boolean isNullWithLog(T t, String name) {
        // Returns true and logs a NullPointerException instead of throwing; the message joins name
        // and "is null!" with no space, e.g. "ATOrderHotelDetailis null!".
        boolean isNull = false;
        if (t == null) {
            AppLog.errorWithException(getClass().getName(), new NullPointerException(name + "is null!"));
            isNull = true;
        }
        return isNull;
    }

    @Override
    public void onPermissionGranted(int pageIndex) {
        // Only code 10, the call request from initContent, leads to the call dialog; other codes
        // are ignored.
        if (pageIndex == 10) {
            DialogUtils.showCallDialog(this);
        }
    }
    /**
     * Back is not handled here; the title bar's default back runs.
     */
    @Override
    public boolean handleBack() {
        return false;
    }
}
