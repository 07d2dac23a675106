/*
 * Lets the user choose how to pay for a hotel order, then drives the booking and the handoff to
 * the chosen payment channel. The pay model comes serialized in the launching intent under "flag".
 * It decides the title, the amount shown and which buttons stay visible, and it is rebuilt through
 * its builder on every pay-type click and every successful booking. Alipay, WeChat and UnionPay
 * clicks submit or retry through HotelPayPresenter. The booking result returns through
 * showBookResult or onResponse into handleBookResult, which updates the model and routes to
 * WeChat, Alipay or the redirect screen. Visa and MasterCard clicks open the card form directly,
 * and a receiver for WeChat pay results lives from onCreate to onDestroy.
 */
package com.velvadex.velvadex.activity.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATHotelPayType;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonCardInfo;
import com.velvadex.velvadex.broadcast.ATWechatPayResultBoardcastReciver;
import com.velvadex.velvadex.presenter.hotel.HotelPayPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.PayNavigationCallback;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.hotel.HotelBookingCallback;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Date;
import java.util.List;

public class ATCommonHotelPrePayActivity extends ATTitleActivity implements HotelBookingCallback {

    private HotelPayPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Reassigned from payModel.builder on each pay-type click and on each successful booking, so
     * methods always read the latest build; it is null until readPayModel runs inside
     * initPresenter.
     */
    private ATHotelCommonPayModel<ATHotelCommonPayBean> payModel;
    private IWXAPI wxApi;
    private ATWechatPayResultBoardcastReciver wechatPayReceiver;
    private PayMessageCallback alipayCallback;
    private PayMessageCallback wechatPayCallback;
    private PayNavigationCallback receiverCallback;
    /**
     * Starts as an empty ATBookHotel so getBookHotel has an object before any booking returns;
     * handleBookResult replaces it with each non-null result.
     */
    private ATBookHotel bookHotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter must run first because it reads payModel from the intent, and initTitle
        // and initViews both dereference payModel.
        initPresenter();
        initTitle();
        initViews();

        //统计------酒店支付页
        AnalyticsTracker.getInstance().onPageStart("MobileHotelPayment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销统计--------酒店支付页
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelPayment");
        // The WeChat result receiver was registered in initReceivers during onCreate, so this
        // unregister pairs with that single registration.
        presenter.detach();
        unregisterReceiver(wechatPayReceiver);
    }

    @Override
    public void onErrorPage(ATErrorPage page) {
        // Retrying from the error page makes the same choice as handleRetry: retryPayment when the
        // model is marked for retry, otherwise a fresh normal submission.
        if (payModel.isNeedRetry)
            presenter.retryPayment();
        else presenter.submitNormalPayment();
    }

    @Override
    public void initContent() {

    }

    @Override
    public ATHotelOrder getHotelOrder() {
        return payModel.mBean.getAtHotelOrder();
    }

    @Override
    public void showBookResult(ATAPIResponse<ATBookHotel> atBookHotelATAPIResponse) {
        // A failed booking response only shows the server message; neither the model nor bookHotel
        // changes.
        if (atBookHotelATAPIResponse.isSuccess()) {
            handleBookResult(atBookHotelATAPIResponse.getData());
        } else {
            ToastUtil.showShortToast(this, atBookHotelATAPIResponse.getMessage());
        }
    }

    @Override
    public void showError(Throwable e) {
        showWifiError();
    }

    @Override
    public ATHotelCommonPayModel getCommonPayModel() {
        return payModel;
    }

    @Override
    public void showCountry(ATCountry atCountry) {

    }

    @Override
    public void showSelectedCountry(ATCountry atCountry) {

    }

    @Override
    public void showTargetCountry(ATCountry atCountry) {

    }

    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public void showDate(Date date) {

    }

    @Override
    public void showCardInfo(ATCommonCardInfo atCommonCardInfo) {

    }

    @Override
    public ATCommonCardInfo getCardInfo() {
        return null;
    }

    @Override
    public ATBookHotel getBookHotel() {
        return this.bookHotel;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A dialog is created only when none is showing, so repeated showLoading calls during one
        // request don't stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so the next showLoading builds a new dialog instead of checking a dismissed
            // one.
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATBookHotel>> listATAPIResponse) {
        if (listATAPIResponse.isSuccess()) {
            // A successful but empty list is logged and ignored; otherwise only the first booking
            // in the list is handled.
            if (ListUtils.isEmpty(listATAPIResponse.getData())) {
                AppLog.errorWithException(getClass().getSimpleName(), new NullPointerException(ATBookHotel.class.getSimpleName() + "is null !"));
                return;
            }

            handleBookResult(listATAPIResponse.getData().get(0));
        } else {
            ToastUtil.showShortToast(this, listATAPIResponse.getMessage());
        }
    }

    @OnClick(R.id.ap_alipay_layout)
    void alipay(View view) {
        // Each button stores its pay type in creditCardType before submitting, because
        // routePayment later picks the channel from that value.
        payModel = payModel.builder.creditCardType(ATHotelPayType.ALIPAY.getValue()).build();
        handleRetry();
    }


    @OnClick(R.id.ap_weixin_layout)
    void weiXinPay(View view) {
        payModel = payModel.builder.creditCardType(ATHotelPayType.WEI_XIN_PAY.getValue()).build();
        handleRetry();
    }

    @OnClick(R.id.ap_unionpay_layout)
    void unionPay(View view) {
        payModel = payModel.builder.creditCardType(ATHotelPayType.UNION_PAY.getValue()).build();
        handleRetry();
    }


    @OnClick(R.id.ap_visa_layout)
    void visaPay(View view) {
        payModel = payModel.builder.creditCardType(ATHotelPayType.VISA.getValue()).build();
        // Card payments skip the booking call here and open the card form with the model, which
        // now carries the chosen card type.
        startPayActivity(ATCommonHotelPayActiivity.class);
    }

    @OnClick(R.id.ap_master_layout)
    void masterPay(View view) {
        payModel = payModel.builder.creditCardType(ATHotelPayType.MASTER_CARD.getValue()).build();
        startPayActivity(ATCommonHotelPayActiivity.class);
    }

    private void initPresenter() {
        presenter = new HotelPayPresenter();
        presenter.setView(this);
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, null);
        bookHotel = new ATBookHotel();
        initReceivers();
        readPayModel();
    }

    private void initReceivers() {
        alipayCallback = new HotelPrePayResultCallback(this);
        receiverCallback = new HotelPrePayNavigationCallback(this);
        wechatPayReceiver = new ATWechatPayResultBoardcastReciver();
        wechatPayReceiver.setListener(receiverCallback);
        // WeChat pay results arrive as broadcasts with this action and are passed to
        // receiverCallback.
        registerReceiver(wechatPayReceiver, new IntentFilter("android.wechat.pay.RECIVER"));
    }

    private void initTitle() {
        // Gateway ID 1 gives the hotel_at_pay title; any other gateway gets the common pay title.
        setTitle(payModel.paymentGatewayID == 1 ? getString(R.string.hotel_at_pay) : getString(R.string.hotel_common_pay));
    }

    private void initViews() {
        setContentView(R.layout.activity_hotel_pay);
        // Binding must follow setContentView so the click targets exist. For gateway 1 the total
        // is cast to int, which drops any fraction, and is shown in RMB with an empty hint. Other
        // gateways show the full total in the bean's currency, plus a hint that joins the CNY
        // label, the RMB sign and the bean's CNY total.
        ButterKnife.bind(this);

        ((TextView) findViewById(R.id.apay_total_tv)).setText(payModel.paymentGatewayID == 1 ?
                String.valueOf((int) payModel.totalPrice) : String.valueOf(payModel.totalPrice));
        ((TextView) findViewById(R.id.apay_price_unit)).setText(payModel.paymentGatewayID == 1 ?
                getString(R.string.currency_rmb) : payModel.mBean.getCurrency());

        ((TextView) findViewById(R.id.hotel_pay_price_hint_tv)).setText(payModel.paymentGatewayID == 1 ? "" :
                StringUtils.join(new String[]{getString(R.string.hotel_price_cny), getString(R.string.currency_rmb), payModel.mBean.getTotalPriceCNY()}));

        addPresenterView();
        hideUnsupportedPayButtons();
    }

    private void addPresenterView() {
        ((LinearLayout) findViewById(R.id.hotel_pay_summary_layout)).addView(presenter.createSummaryView());
    }

    @SuppressWarnings("unchecked")
    private void readPayModel() {
        // Callers must put the model in the intent under "flag"; without it payModel stays null
        // for everything in onCreate.
        payModel = (ATHotelCommonPayModel) getIntent().getSerializableExtra("flag");
    }

    void startPayActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // The current model travels under the same "flag" key that this screen reads its own model
        // from.
        intent.putExtra("flag", payModel);
        startActivity(intent);
    }

    private void hideUnsupportedPayButtons() {
        // Any gateway other than the one in hotel_at_pay_id loses the Alipay, UnionPay and WeChat
        // rows, which leaves only Visa and MasterCard.
        if (payModel.paymentGatewayID != Integer.parseInt(getString(R.string.hotel_at_pay_id))) {
            findViewById(R.id.ap_alipay_layout).setVisibility(View.GONE);
            findViewById(R.id.ap_unionpay_layout).setVisibility(View.GONE);
            findViewById(R.id.ap_weixin_layout).setVisibility(View.GONE);
        }
    }

    private void handleRetry() {
        // isNeedRetry keeps the value from the launching intent until updatePayModel copies a
        // booking's payment status into it.
        if (!payModel.isNeedRetry) presenter.submitNormalPayment();
        else presenter.retryPayment();
    }

    /**
     * A null booking is ignored. The model is updated before routing, so the model handed to the
     * redirect screen carries the booking reference and the redirect and return URLs.
     */
    private void handleBookResult(ATBookHotel atBookHotel) {
        if (atBookHotel != null) {
            this.bookHotel = atBookHotel;
            updatePayModel(atBookHotel);
            if (atBookHotel.getPaymentStatus()) {
                routePayment(atBookHotel);
            } else {
                ToastUtil.showShortToast(this, getString(R.string.hotel_bookhotel_fail));
            }
        }
    }

    private void routePayment(ATBookHotel atBookHotel) {
        // WeChat proceeds only when the booking has appPaymentInfo; without it nothing happens.
        // Any type that is neither WeChat nor Alipay, such as UnionPay, goes to the redirect
        // screen.
        if (ATHotelPayType.WEI_XIN_PAY.getValue() == payModel.creditCardType) {
            if (atBookHotel.getAppPaymentInfo() != null) {
                launchWeixinPay(atBookHotel);
            }
        } else if (ATHotelPayType.ALIPAY.getValue() == payModel.creditCardType) {
            launchAlipay(atBookHotel);
        } else {
            startPayActivity(ATHotelPayRedirectorActivity.class);
        }
    }

    private void launchWeixinPay(ATBookHotel atBookHotel) {
        // Both checks must pass; a missing or too-old WeChat app only gets a toast.
        if (!isWxAppInstalled() || !isWxSupportPay()) {
            ToastUtil.showShortToast(this, getString(R.string.hotel_no_optimum_wxversion));
            return;
        }

        AppLog.debug(String.valueOf(PayFactoryProvider.getInstance().getWebPayFactory()
                .createPresenter(this, wechatPayCallback).isPayModelValid(atBookHotel.getAppPaymentInfo())) + "    @@@@@@@@@@@@@@@@@@@");
    }

    private boolean isWxAppInstalled() {
        return wxApi.isWXAppInstalled();
    }

    private boolean isWxSupportPay() {
        // lowest WeChat API level that supports payment
        return wxApi.getWXAppSupportAPI() >= 570425345;
    }

    private void launchAlipay(ATBookHotel atBookHotel) {
        // The Alipay presenter reports back through alipayCallback, which initReceivers created.
        PayFactoryProvider.getInstance().getAliPayFactory().createPresenter(this, alipayCallback)
                .onPayModelReady(atBookHotel.getAppPaymentInfo());
    }

    /**
     * Only a booking with payment status set changes anything. The order gets the reference number
     * and the booking's gateway ID as its payment mode, the bean stores the order and the booking,
     * and the model is rebuilt with the reference, retry flag, redirect URL and return URL.
     */
    private void updatePayModel(ATBookHotel atBookHotel) {
        if (atBookHotel.isPaymentStatus()) {
            ATHotelOrder hotelOrder = payModel.mBean.getAtHotelOrder();
            hotelOrder.setReferenceNo(atBookHotel.getReferenceNo());
            hotelOrder.setPaymentModeID(atBookHotel.getPaymentGatewayID());

            ATHotelCommonPayBean bean = payModel.mBean;
            bean.setAtHotelOrder(hotelOrder);
            bean.setAtBookHotel(atBookHotel);

            payModel = payModel.builder
                    .bookingReferenceNo(atBookHotel.getReferenceNo())
                    .isNeedRetry(atBookHotel.getPaymentStatus())
                    .paymentRedirectorUrl(atBookHotel.getPaymentRedirectURL())
                    .returnUrl(atBookHotel.getReturnURL())
                    .mBean(bean).build();
        }
    }

}
