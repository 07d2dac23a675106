/*
 * Lets the user type a request to customer service and submit it through FlightPassengerPresenter.
 * The activity serves as the presenter's view: it gives the trimmed text as getPassengerName and
 * the intent's flag extra as getPassengerId. It also shows and hides a loading dialog and turns
 * the response into toasts. Submitting goes through validateRequest and then sendRequest.
 * onErrorPage calls validateRequest again to retry. A success result closes the screen.
 */
package com.velvadex.velvadex.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.view.order.FlightPassengerCallback;
import com.velvadex.velvadex.model.ATFlightPassengerRes;
import com.velvadex.velvadex.presenter.flight_order.FlightPassengerPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

/**
 * 类描述:联系客服
 */

public class ATContactServiceActivity extends ATTitleActivity implements FlightPassengerCallback {

    @Bind(R.id.passengerRequest)
    EditText passengerRequest;

    /**
     * Created in initViews and detached in onDestroy; it is null only if onCreate stopped before
     * initViews.
     */
    private FlightPassengerPresenter presenter;
    /**
     * Read from the intent extra "flag". If it is null or empty, submitting does nothing.
     */
    private String flag;
    /**
     * Holds the dialog while loading is shown. It is null whenever no dialog is open.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        AnalyticsTracker.getInstance().onPageStart("MobileFlightContactService");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightContactService");
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onErrorPage(ATErrorPage ePage) {
        // An error page retries the same submission, including the empty-text check.
        validateRequest();
    }

    @Override
    public String getPassengerName() {
        return passengerRequest.getText().toString().trim();
    }

    @Override
    public String getPassengerId() {
        return flag;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new dialog is created only when none is currently showing, so repeated calls do not
        // stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            // Set to null so that the next showLoading creates a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void onError(Throwable t) {
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightPassengerRes> response) {
        handleResponse(response);
    }

    @Override
    public void initContent() {
    }

    private void readIntentExtras() {
        flag = getIntent().getStringExtra("flag");
    }

    private void initViews() {
        setContentView(R.layout.activity_contact_service);
        ButterKnife.bind(this);
        presenter = new FlightPassengerPresenter();
        presenter.setView(this);
        setTitle(getString(R.string.contact_service));
    }

    @OnClick(R.id.add_passenger_request)
    void addRequest(View v) {
        presenter.trackContactServiceClick();
        validateRequest();
    }

    private void validateRequest() {
        // The check uses the untrimmed text; empty input only shows a hint toast.
        if (!StringUtils.isEmpty(passengerRequest.getText().toString())) {
            sendRequest();
        } else {
            ToastUtil.showShortToast((Context) this, (CharSequence) getString(R.string.input_request_hint));
        }
    }

    private void sendRequest() {
        // Without a flag the request is dropped with no message.
        if (!StringUtils.isEmpty(flag)) {
            presenter.loadPassengerInfo();
        }
    }

    private void handleResponse(ATAPIResponse<ATFlightPassengerRes> response) {
        // A response counts as accepted only when it succeeds, has data, and its boolean result
        // equals the bool string resource. A null data or result shows nothing.
        if (response.isSuccess()) {
            if (response.getData() != null) {
                String result = response.getData().getBooleanResult();
                if (result != null) {
                    if (getResources().getString(R.string.bool).equals(result)) {
                        ToastUtil.showShortToast((Context) this, (CharSequence) getString(R.string.submit_success));
                        // Closes the screen after the success toast.
                        finish();
                    } else {
                        // Any other result shows the message from the data.
                        ToastUtil.showShortToast((Context) this, (CharSequence) response.getData().getMessage());
                    }
                }
            }
        } else {
            // A failed response shows the top-level message instead.
            ToastUtil.showShortToast((Context) this, (CharSequence) response.getMessage());
        }
    }
}
