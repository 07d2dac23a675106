/*
 * Shows one flight order's details and lets the user pay a pending order or call support. onCreate
 * sets up the title bar and calls initData, which reads the order, a flag and a status label from
 * the launching intent and has a new presenter load the detail. The presenter holds this activity
 * as its view and reports back through the FlightPayView methods here. A successful response
 * installs the layout, binds the views, fills the ticket, traveller and price sections and then
 * styles the pay status. The @Bind fields stay null until that first success.
 */
package com.velvadex.velvadex.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.velvadex.velvadex.activity.BackHandler;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.constant.ATOrderStatus;
import com.velvadex.velvadex.model.ATFlightPayOrderDetailResponse;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.presenter.flight_order.FlightOrderDetailPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.FlightTicketBinder;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.order.FlightPayView;

import java.util.Date;

public class ATFlightOrderDetailActivity extends ATTitleActivity implements PageIndexListener, FlightPayView, BackHandler {

    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.order_num)
    TextView orderNumTxt;
    @Bind(R.id.create_time)
    TextView createTimeTxt;
    @Bind(R.id.total_price)
    TextView totalPriceTxt;
    @Bind(R.id.time_txt)
    TextView timeTxt;
    @Bind(R.id.time_container)
    LinearLayout timeContainerll;
    @Bind(R.id.view_container)
    LinearLayout viewContainerll;
    @Bind(R.id.status)
    TextView payStatusTxt;
    @Bind(R.id.re_pay)
    Button rePayBtn;
    @Bind(R.id.arrow)
    ImageView priceArrow;
    @Bind(R.id.price_layout)
    LinearLayout priceLayout;
    @Bind(R.id.flight_connection_fl)
    LinearLayout connecionLayout;
    private String sourceFlag;
    private boolean isPriceExpanded;
    private ATFlightPayOrderDetailResponse orderDetailResponse;
    private ATOrderListRes orderListItem;
    private Dialog loadingDialog;
    private FlightOrderDetailPresenter orderPresenter;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.at_flight_order_detail));
        showRightButton();
        ImageView iconImg = new ImageView(this);
        iconImg.setImageResource(R.drawable.service_icon);
        addCustomView(iconImg);
        // The icon alone says nothing: its word goes beside it, inside the clicked title bar side.
        setSubtitleResId(R.string.call);
        setTitleCallback(this);
        initData();
        //页面统计：机票订单页打开
        AnalyticsTracker.getInstance().onPageStart("MobileFlightOrderDetail");
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the presenter that initData created. The check skips this
        // when no presenter exists.
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightOrderDetail");
        if (orderPresenter != null) {
            orderPresenter.detachView();
        }
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            initData();
        } else {
            showWifiError();
        }
    }

    @OnClick(R.id.re_pay)
    void rePay() {
        orderPresenter.preparePayment();
    }

    @Override
    public void initContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 运行时权限：请求码 10
            if (checkOrRequestPermission(android.Manifest.permission.CALL_PHONE, 10)) {
                orderPresenter.trackContactTelClick();
                DialogUtils.showCallDialog(this);
            }
        } else {
            if (!PermissionHelper.getInstance().checkPermission(13)) {
                PermissionHelper.getInstance().showPermissionTip(getString(R.string.contact_us_tip), this);
            } else {
                orderPresenter.trackContactTelClick();
                DialogUtils.showCallDialog(this);
            }
        }
    }

    @Override
    public String getOrderId() {
        return orderListItem.getBookingRefNo();
    }

    @Override
    public ATFlightPayOrderDetailResponse getOrderDetail() {
        return orderDetailResponse;
    }

    @Override
    public void showPayModel(ATCommonPayModel payModel) {
        Intent preparePayActivity = new Intent(this, ATCommonPreparePayActivity.class);
        preparePayActivity.putExtra("flag", payModel);
        startActivity(preparePayActivity);
    }

    @Override
    public void setTravellerInforView(View layoutView) {
        // Appends, so each call adds one more view to the connection layout.
        connecionLayout.addView(layoutView);
    }

    @Override
    public void setPriceDetail(View priceView) {
        priceLayout.addView(priceView);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new loading dialog is made only when there is none or the current one is not showing.
        // Repeated calls while one shows keep that dialog.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // Clearing the reference after dismiss lets the next showLoading create a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightPayOrderDetailResponse> response) {
        if (response.isSuccess()) {
            orderDetailResponse = response.getData();
            initViews();
            hideError();
            fillOrderDetail();
            if (!StringUtils.isEmpty(productName)) {
                updatePayStatus(productName);
            }
        } else {
            showEmptyError();
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    private void initViews() {
        // Replaces the whole content view, which discards any error page or views added earlier
        // before the fields are bound.
        setContentView(R.layout.activity_flight_order_detail);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.text)).setText(getResources().getString(R.string.contact_message));
    }

    /**
     * Called from onCreate and again on each error-page retry. Every call re-reads the intent
     * extras and replaces the presenter before starting a load.
     */
    void initData() {
        orderListItem = (ATOrderListRes) getIntent().getSerializableExtra("AT_FLAG");
        sourceFlag = getIntent().getStringExtra("flag");
        productName = getIntent().getStringExtra("name");
        orderPresenter = new FlightOrderDetailPresenter();
        orderPresenter.setView(this);
        orderPresenter.loadOrderDetail();
    }

    private void fillOrderDetail() {
        // Does nothing when the response carried no data. Otherwise the ticket card is inflated
        // without a parent, bound from the route type and flight info, and appended to the
        // container. On the first load, the closing showPriceView call finds isPriceExpanded false
        // and opens the price section.
        if (orderDetailResponse != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View layout = inflater.inflate(R.layout.layout_order_ticket_info, null, false);
            new FlightTicketBinder(orderDetailResponse.getRouteType(), orderDetailResponse.getFlightInfo(), this).bindTicket(layout);
            container.addView(layout);
            totalPriceTxt.setText(String.valueOf(orderDetailResponse.getTotalFlightPrice()));
            orderNumTxt.setText(orderDetailResponse.getBookingRefNo());
            createTimeTxt.setText(DateUtils.formatDate(DateUtils.parseDate(orderDetailResponse
                    .getCreateTime())));
            loadTravellerInfo();
            loadPriceDetail();
            showPriceView();
        }
    }

    private void loadTravellerInfo() {
        orderPresenter.showTravellerInfo(orderDetailResponse);
    }

    private void loadPriceDetail() {
        orderPresenter.showPriceDetail(orderDetailResponse);
    }

    private void updatePayStatus(String productName) {
        // The label is matched against four order statuses; a label matching none leaves the
        // layout's defaults. Paid, finished and cancelled center the text, hide the countdown row
        // and make the pay button INVISIBLE, which keeps its space. Unpaid turns the text red,
        // runs the countdown check and shows a pay-now button when the detail is present.
        if (ATOrderStatus.PAID.getLabel().toString().equals(productName)) {
            payStatusTxt.setText(getString(R.string.at_paid));
            payStatusTxt.setGravity(Gravity.CENTER);
            timeContainerll.setVisibility(View.GONE);
            rePayBtn.setVisibility(View.INVISIBLE);
        } else if (ATOrderStatus.UN_PAID.getLabel().toString().equals(productName)) {
            payStatusTxt.setTextColor(getResources().getColor(R.color.color_red_f0));
            payStatusTxt.setText(getString(R.string.at_waiting_pay));
            showCountdown(orderDetailResponse);
            if (orderDetailResponse != null) {
                rePayBtn.setText(getString(R.string.pay_now));
                rePayBtn.setVisibility(View.VISIBLE);
            }
        } else if (ATOrderStatus.FINISHED.getLabel().toString().equals(productName)) {
            payStatusTxt.setText(getString(R.string.at_finished));
            payStatusTxt.setGravity(Gravity.CENTER);
            timeContainerll.setVisibility(View.GONE);
            rePayBtn.setVisibility(View.INVISIBLE);
        } else if (ATOrderStatus.CANCELED.getLabel().toString().equals(productName)) {
            payStatusTxt.setText(getString(R.string.at_cancelled));
            payStatusTxt.setGravity(Gravity.CENTER);
            timeContainerll.setVisibility(View.GONE);
            rePayBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void showCountdown(ATFlightPayOrderDetailResponse orderDetailResponse) {
        // Example: 30 * 60 adds 1800 seconds, so an order created at 10:00:00 expires at 10:30:00.
        // At 10:20 the row shows the formatted expiry beside left-aligned status text; at 10:31
        // the row is hidden and the text centered. timeTxt is set once from expiretime, and
        // nothing here updates it afterwards.
        long createTime = DateUtils.parseDate(orderDetailResponse.getCreateTime()).getTime();
        long curretTime = new Date().getTime();
        // 支付截止时间：下单后 30 分钟
        Date expiretime = DateUtils.addSeconds(new Date(createTime), 30 * 60);
        AppLog.debug(DateUtils.formatDateTime(expiretime));
        if (expiretime.getTime() >= curretTime) {
            payStatusTxt.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            timeContainerll.setVisibility(View.GONE);
            timeContainerll.setVisibility(View.VISIBLE);
            String minutesAndSeconds = DateUtils.formatTime(expiretime);
            timeTxt.setText(minutesAndSeconds);
        } else {
            payStatusTxt.setGravity(Gravity.CENTER);
            timeContainerll.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.price_view_rl)
    void showPriceView() {
        if (!isPriceExpanded) {
            priceArrow.setSelected(true);
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            priceArrow.setSelected(false);
            priceLayout.setVisibility(View.GONE);
        }
        isPriceExpanded = !isPriceExpanded;
    }

    @Override
    public void onPermissionGranted(int index) {
        if (index == 10) {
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
