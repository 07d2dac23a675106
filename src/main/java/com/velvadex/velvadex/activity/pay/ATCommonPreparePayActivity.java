/*
 * Lets the user choose how to pay for a flight or hotel booking and starts that payment. onCreate
 * builds the presenter and WeChat API, registers a broadcast receiver for WeChat results, reads
 * the payment model and draws the amount and booking number. Alipay, WeChat and UnionPay clicks
 * record the chosen way and submit it through the presenter. The reply goes to onResponse, which
 * stores the gateway details in a rebuilt model and hands off to WeChat, Alipay or a redirect
 * page. Visa and MasterCard skip the request and open the card page with a card-specific model.
 * onDestroy undoes the receiver registration and releases the presenter.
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
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.broadcast.ATWechatPayResultBoardcastReciver;
import com.velvadex.velvadex.callback.flighthotel.PayCallback;
import com.velvadex.velvadex.constant.ATCardTypeNum;
import com.velvadex.velvadex.constant.ATCommonPayWayType;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayRes;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelPayPresenter;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.PayNavigationCallback;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 机票酒店支付之前的选择支付方式页
 */
public class ATCommonPreparePayActivity extends ATTitleActivity implements PayCallback {
    /**
     * Made without an app id in initPresenter; used only to check WeChat's presence and supported
     * API level.
     */
    private IWXAPI wxApi;
    private FlightHotelPayPresenter presenter;
    /**
     * Package-visible and replaced in handlePayResponse, so later navigation sees the pgtid and
     * URLs from the last reply.
     */
    ATCommonPayModel payModel;
    /**
     * Given to the WeChat result receiver, which passes broadcast results on to it.
     */
    private PayNavigationCallback wechatResultListener;
    private PayMessageCallback alipayCallback;
    private PayMessageCallback payCallback;
    private ATWechatPayResultBoardcastReciver wechatResultReceiver;
    /**
     * Holds the last way submitted, so onErrorPage can resend the same choice and
     * handlePayResponse can branch on it.
     */
    private int payWayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initTitle();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver unregistered here is the one registered in initCallbacks during onCreate.
        presenter.endPayTrack();
        unregisterReceiver(wechatResultReceiver);
        presenter.release();
    }

    private void initPresenter() {
        presenter = new FlightHotelPayPresenter();
        presenter.setView(this);

        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, null);
        // Must run before loadPayModel is done and before any payment can be submitted, so the
        // receiver is listening when WeChat reports back.
        initCallbacks();

        loadPayModel();
    }

    private void initCallbacks() {
        alipayCallback = new PreparePayResultCallback(this);
        wechatResultListener = new PreparePayNavigationCallback(this);
        wechatResultReceiver = new ATWechatPayResultBoardcastReciver();
        wechatResultReceiver.setListener(wechatResultListener);
        // The receiver only hears broadcasts sent with this exact action string.
        registerReceiver(wechatResultReceiver, new IntentFilter(
                "android.wechat.pay.RECIVER"));
    }

    private void initTitle() {
        setTitle(getString(R.string.pay_method));

    }

    private void initView() {
        setContentView(R.layout.flight_hotel_prepare_pay);
        ButterKnife.bind(this);
        // initPayView needs the presenter from initPresenter, and the texts below need payModel,
        // so onCreate must call initPresenter first.
        initPayView();


        (((TextView) findViewById(R.id.paytotalnumber)))
                .setText(String.valueOf(payModel.totalPrice));
        (((TextView) findViewById(R.id.fh_pre_order))).setText(StringUtils.concat(new String[]{
                getString(R.string.bookingRefNo), getString(R.string.colon),
                payModel.bookingRefNo}));
    }

    private void initPayView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.personal_pay_type);
        // The presenter supplies the view of payment options, which is added into the
        // personal_pay_type container.
        linearLayout.addView(presenter.createPayView());
    }

    @OnClick(R.id.personal_paymode_Union)
    void unionPay(View view) {
        payWayType = ATCommonPayWayType.UNIONPAY_CNY.getCode();
        requestPayment(payWayType);
    }

    @OnClick(R.id.personal_paymode_alipay)
    void alipay(View view) {
        payWayType = ATCommonPayWayType.ALIPAYCNY.getCode();
        requestPayment(payWayType);
    }

    @OnClick(R.id.personal_paymode_wechat)
    void weiXinPay(View view) {
        payWayType = ATCommonPayWayType.WEI_XIN_PAY.getCode();
        requestPayment(payWayType);
    }

    @OnClick(R.id.personal_paymode_visa)
    void visaPay(View view) {
        // Card payments send no request here; they open ATCommonPayActivity with a credit-card
        // model tagged as Visa.
        navigateTo(ATCommonPayActivity.class, buildPayModel(ATCommonPayWayType.CREDIT_CARD.getCode(), ATCardTypeNum.VISA.getCode()));
    }

    @OnClick(R.id.personal_paymode_master)
    void masterPay(View view) {
        // Same as visaPay but the model's card type is MasterCard.
        navigateTo(ATCommonPayActivity.class, buildPayModel(ATCommonPayWayType.CREDIT_CARD.getCode(), ATCardTypeNum.MASTER.getCode()));
    }

    private void requestPayment(int payWayType) {
        presenter.submitPayment(payWayType);
    }

    //=============== navigation =========================================

    void navigateTo(Class<?> cls, ATCommonPayModel aoyunPayModel) {
        //将支付对象放到Intent中，传入目标Activity
        Intent intent = new Intent(this, cls);
        intent.putExtra("flag", aoyunPayModel);
        startActivity(intent);
    }

    private void loadPayModel() {
        payModel = (ATCommonPayModel) getIntent().getSerializableExtra("flag");
        presenter.startPayTrack();
    }


    @Override
    public ATCommonPayModel getPayModel() {
        return payModel;
    }


    /**
     * The bean is the same object the current model holds, so setCardType also changes the field's
     * bean. The local payModel shadows the field, which stays unchanged.
     */
    private ATCommonPayModel buildPayModel(int commonPayWayType, int cardTypeNo) {
        ATCommonPayModel.Builder build = payModel.build;
        ATCommonPayBean payExtBean = (ATCommonPayBean) payModel.bean;
        payExtBean.setCardType(cardTypeNo);
        ATCommonPayModel payModel = build.payModel(commonPayWayType)
                .bean(payExtBean).build();

        return payModel;
    }

    private void handlePayResponse(ATCommonPayRes response) {
        // When the reply has no app payment info the pgtid is an empty string rather than null.
        String pgtID = response.getAppPaymentInfo() == null ? "" : response.getAppPaymentInfo().getPgtid();
        ATCommonPayModel.Builder build = payModel.build;
        // The field is replaced with a model that also carries the return and redirect URLs,
        // before branching on the payment way.
        payModel = build.pgtid(pgtID)
                .returnURL(response.getReturnURL()).paymentURL(response.getPaymentRedirectURL())
                .bean(payModel.bean).build();
        AppLog.debug(payModel.toString());
        // WeChat and Alipay go to their own SDK paths; every other way, here UnionPay, opens the
        // redirect page with a model from the same builder.
        if (ATCommonPayWayType.WEI_XIN_PAY.getCode() == payWayType) {
            payWithWechat(response);
        }
        else if (ATCommonPayWayType.ALIPAYCNY.getCode() == payWayType) {
            payWithAlipay(response);
        }
        else {
            navigateTo(ATCommonPayRedirectorActivity.class, build.build());
        }

    }


    // ================WeChat Pay================================================

    private void payWithWechat(ATCommonPayRes response) {
        // Both checks must pass; otherwise only a toast is shown and no payment starts.
        if (isWechatInstalled() && isWechatPaySupported()) {
            // The presenter checks the reply's app payment info, and the result is only logged.
            boolean success = PayFactoryProvider.getInstance().getWebPayFactory()
                    .createPresenter(this, payCallback).isPayModelValid(response.getAppPaymentInfo());
            AppLog.debug(String.valueOf(success) + "@@@@@@@@@@@ pay result");
        } else {
            ToastUtil.showShortToast(ATCommonPreparePayActivity.this, getString(R.string.wechat_pay_check));
        }
    }

    private boolean isWechatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    private boolean isWechatPaySupported() {
        // The installed WeChat must report an API level of at least this constant for payment to
        // be attempted.
        return wxApi.getWXAppSupportAPI() >= 570425345;
    }

    private void payWithAlipay(ATCommonPayRes response) {
        // The Alipay presenter gets alipayCallback and starts from the reply's app payment info.
        PayFactoryProvider.getInstance()
                .getAliPayFactory()
                .createPresenter(ATCommonPreparePayActivity.this,alipayCallback)
                .onPayModelReady(response.getAppPaymentInfo());
    }
    //===========================================================================//


    //================PayCallback============================//

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onResponse, no loading state is changed here; only the network error page is
        // shown.
        showWifiError();
    }

    private Dialog loadingDialog;


    @Override
    public void onResponse(ATAPIResponse<ATCommonPayRes> paymentRes) {
        // A failed reply only shows the server message; a success without data does nothing.
        if (!paymentRes.isSuccess()) {
            ToastUtil.showShortToast(this, paymentRes.getMessage());
        }
        else {
            ATCommonPayRes response = paymentRes.getData();
            if (response != null) {
                handlePayResponse(response);
            }
        }


    }

    @Override
    public void initContent() {

    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // Retrying resends the last chosen payment way after clearing the error page.
        hideError();
        requestPayment(payWayType);
    }

    //========================PayCallback============================//

}
