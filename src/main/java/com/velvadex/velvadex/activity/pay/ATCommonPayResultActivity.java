/*
 * Shows whether a flight or hotel payment went through. onCreate reads the payment model from the
 * intent, starts tracking and asks the presenter to pay or query. The page layout is inflated only
 * when a reply or error arrives through the callback methods, and a reply sets paySuccess. That
 * flag then decides the icon and texts shown and where the right button leads. Error-page retries
 * call the presenter again, and onDestroy ends tracking and detaches the presenter.
 */
package com.velvadex.velvadex.activity.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.MainActivity;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.personal_center.ATAllOrderActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.callback.flighthotel.PayFinalizeCallback;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayFinalizeRes;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelPaymentPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ToastUtil;

/**
 * 机票酒店电子支付结果页
 */
public class ATCommonPayResultActivity extends ATTitleActivity implements PayFinalizeCallback{
    /**
     * Created in initPresenter and detached in onDestroy; retryQuery relies on it already being
     * set.
     */
    private FlightHotelPaymentPresenter presenter;
    /**
     * Read from the intent extra "flag" and used by the presenter through getPayModel.
     */
    private ATCommonPayModel payModel;
    /**
     * Stays false until updatePaySuccess sees a reply, so any earlier display counts as a failure.
     */
    private boolean paySuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before retryQuery and the modelType check below, because both use presenter
        // and payModel set here.
        initPresenter();

        retryQuery();

        initTitle();
        // Only flight payments open an analytics page; onDestroy closes it under the same check.
        if(payModel.modelType == ATCommonPayType.FLIGHT.getCode())
            AnalyticsTracker.getInstance().onPageStart("MobileFlightPaymentResult");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same flight-only check as onCreate, so every onPageStart is matched by an onPageEnd.
        if(payModel.modelType == ATCommonPayType.FLIGHT.getCode())
            AnalyticsTracker.getInstance().onPageEnd("MobileFlightPaymentResult");
        if (presenter != null) {
            presenter.trackPaymentEnd();
            presenter.detachView();
        }
    }

    /**
     * Back goes to the home screen instead of the previous page; this activity is not finished.
     */
    @Override
    public void onBackPressed() {
        openActivity(MainActivity.class);
    }

    private void initPresenter() {
        presenter = new FlightHotelPaymentPresenter();
        presenter.setView(this);

        // The key "flag" matches the one the payment pages put the model under before starting
        // this page.
        payModel = (ATCommonPayModel) getIntent().getSerializableExtra("flag");
        presenter.trackPaymentStart();
        presenter.trackPaymentInfo();

        AppLog.debug(payModel.toString());
    }

    private void initTitle() {
        setRefreshVisible(false);
        setTitle(getString(R.string.order_success_title));
        hideLeftButton();
    }

    /**
     * Called from onResponse and onError, so the layout and click bindings exist only after the
     * first reply or error.
     */
    private void initContentView() {
        setContentView(R.layout.flight_hotel_pay_result);
        ButterKnife.bind(this);
    }

    /**
     * The total uses the bean's total price unless it is 0, then falls back to the model's
     * totalPrice; for example bean 0 and model 850 shows "850".
     */
    private void showOrderInfo() {
        ((TextView) findViewById(R.id.payResultordernumber)).setText(payModel.bookingRefNo);
        ((TextView) findViewById(R.id.paytotalnumber)).setText(String.valueOf(
                ((ATCommonPayBean) payModel.bean).getTotalPrice() == 0 ? payModel.totalPrice : ((ATCommonPayBean) payModel.bean).getTotalPrice()));
        ((TextView) findViewById(R.id.detailName)).setText(payModel.packageName);
    }

    @OnClick(R.id.rightText)
    void rightClick(View view) {
        navigateAfterResult();
    }

    @OnClick(R.id.leftText)
    void leftClick(View view) {
        openActivity(MainActivity.class);
    }

    /**
     * Success leads to the order list; failure closes this page so the user returns to the page
     * beneath it.
     */
    private void navigateAfterResult() {
        if (paySuccess) {
            openActivity(ATAllOrderActivity.class);
        }
        else {
            finish();
        }
    }

    private void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }


    /**
     * Success shows paySuccess, a slipDetail button and the success icon; failure shows payFail, a
     * paySubmit button and the fail icon.
     */
    private void showResultStatus() {
        if (paySuccess) {
            showResultView(getString(R.string.paySuccess), getString(R.string.slipDetail)
                    , R.mipmap.pay_success);
        }
        else {
            showResultView(getString(R.string.payFail), getString(R.string.paySubmit)
                    , R.mipmap.pay_fail);
        }
    }

    /**
     * The button text goes on rightText, the same view whose click navigateAfterResult handles.
     */
    private void showResultView(String title, String button, int imageId) {
        ((TextView) findViewById(R.id.payResultTitle)).setText(title);
        ((TextView) findViewById(R.id.rightText)).setText(button);
        ((ImageView) findViewById(R.id.payResultImage)).setBackgroundResource(imageId);
    }

    //=========================PayFinalizeCallback================================//
    @Override
    public ATCommonPayModel getPayModel() {
        return payModel;
    }

    @Override
    public void initContent() {
        hideError();
    }

    /**
     * Any error page leads to a fresh presenter.pay call rather than giving up.
     */
    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // retry query.
        retryQuery();
    }

    private void retryQuery() {
        presenter.pay();
    }

    @Override
    public void onFinalizeResponse(ATAPIResponse<ATCommonPayFinalizeRes> paymentStatus) {
        refreshResultView(paymentStatus);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is made only if none is showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().showLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // Clearing the field lets the next showLoading build a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog  = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // The layout is inflated before showWifiError so the error has a page to appear on.
        initContentView();
        showWifiError();

    }

    private Dialog loadingDialog;
    @Override
    public void onResponse(ATAPIResponse<ATCommonPayFinalizeRes> response) {
        hideLoading();

        initContentView();
        // paySuccess must be set before showResultStatus below, which reads it.
        updatePaySuccess(response);
        // A failed reply still reaches the result view; the server message is only added as a
        // toast.
        if (!response.isSuccess()) {
            ToastUtil.showShortToast(this, response.getMessage());
        }

        presenter.showPaymentResult(response);
        showResultStatus();

    }

    /**
     * Null data means failure. Flight payments use the boolean result, other types need
     * paymentStatus 1; for example a hotel reply with paymentStatus 2 gives false.
     */
    private void updatePaySuccess(ATAPIResponse<ATCommonPayFinalizeRes> response) {
        if(response.getData() == null) {
            paySuccess = false;
        }
        else {
            paySuccess =
                    (ATCommonPayType.FLIGHT.getCode() == payModel.modelType) ?
                            response.getData().isBooleanResult() : response.getData().getPaymentStatus() == 1;
        }

    }

    /**
     * Status and order info are drawn only when AppUtils.isAnyEmpty reports the model as not
     * empty; this path does not inflate the layout itself.
     */
    private void refreshResultView(ATAPIResponse<ATCommonPayFinalizeRes> paymentStatus) {
        if (!AppUtils.isAnyEmpty(payModel)){
            showResultStatus();
            showOrderInfo();
        }
    }

    //=========================PayFinalizeCallback================================//
}
