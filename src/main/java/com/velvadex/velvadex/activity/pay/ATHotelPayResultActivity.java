/*
 * Shows the result of a hotel payment. initData reads the model from the intent and creates the
 * presenter. For gateway 1 it asks the presenter for the payment status and draws the page only
 * when the reply arrives; for any other gateway it treats the payment as successful and draws at
 * once. paySuccess then chooses the icon and texts, the detail button's action and which tracking
 * event fires. Error-page retries run initData again.
 */
package com.velvadex.velvadex.activity.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.velvadex.velvadex.view.hotel.HotelPaymentStatusCallback;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATHotelCheckPaymentStatusRes;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.presenter.hotel.HotelPaymentStatusPresenter;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

/**
 * 酒店支付结果
 */

public class ATHotelPayResultActivity extends ATTitleActivity implements HotelPaymentStatusCallback {
    private HotelPaymentStatusPresenter presenter;
    /**
     * Read from the intent extra "flag" in initData; its mBean is treated as an
     * ATHotelCommonPayBean throughout.
     */
    ATHotelCommonPayModel payModel;

    /**
     * Set in initData, updatePaySuccess or onError; the views and buttons read it after that.
     */
    private boolean paySuccess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity's own teardown.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the home screen and leaves this activity open.
        openActivity(MainActivity.class);
    }

    @Override
    public void initContent() {

    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        // The retry redoes all of initData, including a new presenter and, for gateway 1, a new
        // status query.
        initData();
    }

    @Override
    public ATBookHotel getBookHotel() {
        return ((ATHotelCommonPayBean) payModel.mBean).getAtBookHotel();
    }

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
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed status query counts as a failed payment before the network error page is shown.
        paySuccess = false;
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATHotelCheckPaymentStatusRes> paymentRes) {
        updatePaySuccess(paymentRes);
    }

    private Dialog loadingDialog;

    /**
     * Needs paySuccess already set, because initStatusView reads it.
     */
    private void initView() {
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        setRefreshVisible(false);

        initStatusView();
        showOrderInfo();
    }

    private void initStatusView() {
        ImageView imageView = (ImageView) findViewById(R.id.hotel_pay_result_image);
        TextView status = (TextView) findViewById(R.id.hotel_pay_result_status);
        if (!paySuccess) {
            imageView.setImageResource(R.mipmap.pay_fail);
            // Gateway 1 uses the short payFail text; other gateways use the longer failed_pay_desc
            // text.
            if (payModel.paymentGatewayID != 1) {
                status.setText(getString(R.string.failed_pay_desc));
            }else{
                status.setText(R.string.payFail);
            }
            ((Button) findViewById(R.id.hotel_pay_detail)).setText(R.string.paySubmit);
        }
        else {
            imageView.setImageResource(R.mipmap.pay_success);
            // Success text follows the same gateway split as failure: gateway 1 shows paySuccess,
            // others success_pay_desc.
            if (payModel.paymentGatewayID != 1) {
                status.setText(getString(R.string.success_pay_desc));
            }else{
                status.setText(getString(R.string.paySuccess));
            }
        }
    }

    @OnClick(R.id.hotel_pay_detail)
    void seeDetail(View view) {
        navigateToDetail();
    }

    @OnClick(R.id.hotel_pay_home)
    void backHome(View view) {
        // The return is tracked as success or failure before going home, and this page is
        // finished.
        handleBackAction();
        openActivity(MainActivity.class);
        finish();
    }

    private void initData() {
        setTitle(getString(R.string.order_success_title));
        hideLeftButton();
        setRefreshVisible(false);
        payModel = (ATHotelCommonPayModel) getIntent().getSerializableExtra("flag");

        presenter = new HotelPaymentStatusPresenter();
        presenter.setView(this);

        // Only gateway 1 is checked remotely; updatePaySuccess later sets the flag and draws the
        // page.
        if ((payModel.paymentGatewayID == 1)) {
            presenter.checkPaymentStatus(); // 网关1需要请求接口查询支付状态
        }
        else {
            paySuccess = true;
            initView();
        }
    }

    private void handleBackAction() {
        if(paySuccess) {
            presenter.trackPaymentSuccessReturn();
        }
        else {
            presenter.trackPaymentFailureReturn();
        }
    }

    private void navigateToDetail() {
        // Failure tracks a repay and closes this page; success tracks the order-list choice and
        // opens all orders.
        if (!paySuccess) {
            presenter.trackPaymentFailureRepay();
            finish();
        }
        else {
            presenter.trackPaymentSuccessOrderList();
            openActivity(ATAllOrderActivity.class);
        }
    }

    // ================ Navigation =======================================
    private void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
    // =========================================================================

    private void updatePaySuccess(ATAPIResponse<ATHotelCheckPaymentStatusRes> paymentRes) {
        // On success the reply's flag decides paySuccess; on failure the server message is shown
        // as a toast. Either way initView runs, so the page is drawn once per reply.
        if (paymentRes.isSuccess()) {
            paySuccess = paymentRes.getData().isFlag();
        } else {
            paySuccess = false;
            ToastUtil.showShortToast(this, paymentRes.getMessage());
        }
        initView();
    }

    // ============================================================
    private void showOrderInfo() {
        // Order details are filled only when the bean holds a hotel order; otherwise those views
        // keep their layout text.
        if (((ATHotelCommonPayBean) payModel.mBean).getAtHotelOrder() != null) {
            ((TextView) findViewById(R.id.hotel_pay_result_order)).setText(payModel.bookingReferenceNo);
            ((TextView) findViewById(R.id.hotel_pay_result_hotel)).setText(payModel.packageName);
            // Gateway 1 shows RMB plus the price cut to an int, for example 1280.75 shows as 1280.
            // Other gateways show the bean's currency and the full price, plus a second line with
            // the CNY total.
            String amount = StringUtils.concat(new String[]{
                    payModel.paymentGatewayID == 1 ? getString(R.string.RMB) : ((ATHotelCommonPayBean) payModel.mBean).getCurrency(), payModel.paymentGatewayID == 1 ? String.valueOf((int) ((ATHotelCommonPayBean) payModel.mBean).getAtHotelOrder().getTotalPrice()) : String.valueOf(((ATHotelCommonPayBean) payModel.mBean).getAtHotelOrder().getTotalPrice())});
            ((TextView) findViewById(R.id.hotel_pay_result_price)).setText(amount);

            ((TextView) findViewById(R.id.hotel_pay_result_price_cnn)).setText(payModel.paymentGatewayID == 1 ? "" : StringUtils.concat(new String[]{getString(R.string.equal_to), getString(R.string.RMB), ((ATHotelCommonPayBean) payModel.mBean).getTotalPriceCNY()}));
        }
    }
}
