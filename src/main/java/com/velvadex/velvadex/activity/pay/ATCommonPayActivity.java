/*
 * Collects credit card, phone and billing address details and sends them through PayPresenter. The
 * pay model comes from the intent's "flag" extra. Country and date pickers opened through the
 * presenter report back through the on…Selected methods, which keep the chosen codes and expiry
 * date in fields and show them. Pressing pay copies every input into one reused ATCommonCardInfo
 * for validation, and onCardInfo submits it. A successful response opens the redirect screen with
 * the return and payment URLs added. The payment event started in initData is ended in onDestroy.
 */
package com.velvadex.velvadex.activity.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonCardInfo;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelPayCallback;
import com.velvadex.velvadex.presenter.flight_hotel.PayPresenter;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.KeyboardUtil;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayRes;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;

import java.util.Date;

public class ATCommonPayActivity extends ATTitleActivity implements FlightHotelPayCallback {
    private PayPresenter presenter;
    private Dialog loadingDialog;

    private ATCommonPayModel payModel;
    /**
     * One instance is created in initData and refilled on every pay press; initContent resubmits
     * whatever it currently holds.
     */
    private ATCommonCardInfo cardInfo;

    /**
     * These three codes default to string resources in initData, so a submission with no picker
     * choice still carries country and phone codes.
     */
    private String countryNumber;
    private String cardCountryCode;
    private String addressCountryCode;

    /**
     * Stays null until onDateSelected runs; submitPayInfo formats whatever value it holds.
     */
    private Date expiryDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first because initViews reads payModel to show the total.
        initData();
        initTitle();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, including results from the country pickers, is handed to the
        // presenter.
        presenter.handleCountryResult(requestCode, resultCode, data);
    }

    @Override
    public void initContent() {
        // Before any pay press, this submits the empty card from initData.
        presenter.submitPayment(cardInfo);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onCountrySelected(ATCountry atCountry) {
        cardCountryCode = atCountry.getCountryAbbreviation();
        ((TextView) findViewById(R.id.pay_card_country)).setText(atCountry.getCountryName());
    }

    @Override
    public void onNationalitySelected(ATCountry atCountry) {
        countryNumber = atCountry.getPhoneCode();
        ((TextView) findViewById(R.id.pay_country_code_value)).setText(StringUtils.join(new String[]{getString(R.string.pay_country_code_prefix), atCountry.getPhoneCode()}));
    }

    @Override
    public void onResidenceSelected(ATCountry atCountry) {
        addressCountryCode = atCountry.getCountryAbbreviation();
        ((TextView) findViewById(R.id.pay_country_value)).setText(atCountry.getCountryName());
    }

    @Override
    public Date getSelectedDate() {
        return expiryDate;
    }

    @Override
    public void onDateSelected(Date date) {
        expiryDate = date;
        ((TextView) findViewById(R.id.pay_expire_date_value)).setText(DateUtils.formatDate(date));
    }

    @Override
    public void onCardInfo(ATCommonCardInfo cardInfo) {
        presenter.submitPayment(cardInfo);
    }

    @Override
    public ATCommonPayModel getPayModel() {
        return payModel;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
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
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATCommonPayRes> atcommonPayResATAPIResponse) {
        if (atcommonPayResATAPIResponse.isSuccess()) {
            ATCommonPayRes res = atcommonPayResATAPIResponse.getData();
            // Only returnURL and paymentURL are set on the model's builder, and the built result
            // goes to the redirect screen; the payModel field itself is not reassigned.
            ATCommonPayModel.Builder builder = payModel.build;
            builder.returnURL(res.getReturnURL()).paymentURL(res.getPaymentRedirectURL());
            startRedirectActivity(ATCommonPayRedirectorActivity.class, builder.build());
        } else {
            ToastUtil.showShortToast(this, atcommonPayResATAPIResponse.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open date picker and leaves the screen only when no picker is
        // showing.
        if (DialogUtils.isDatePickerShowing()) {
            DialogUtils.dismissDatePicker();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a picker still open so it doesn't outlive the activity, then ends the payment
        // event started in initData and detaches the presenter.
        DialogUtils.dismissDatePicker();
        presenter.endPaymentEvent();
        presenter.detachView();
    }

    @OnClick(R.id.pay_card_country)
    void chooseCreatCountry() {
        presenter.openCountryPicker(1, false);
    }

    @OnClick(R.id.pay_country_code_value)
    void choosePhoneCountryCode() {
        presenter.openCountryPicker(2, true);
    }

    @OnClick(R.id.pay_country_value)
    void chooseHolderCountry() {
        presenter.openCountryPicker(3, false);
    }

    @OnClick(R.id.pay_expire_date_value)
    void checkDate(View view) {
        // The keyboard is hidden before the date picker opens so it doesn't cover the picker.
        KeyboardUtil.hideKeyboard(this, findViewById(R.id.pay_expire_date_value));
        presenter.openDatePicker();
    }


    @OnClick(R.id.pay_request)
    void payRequest() {
        //隐藏键盘
        KeyboardUtil.hideKeyboard(this, findViewById(R.id.pay_request));
        submitPayInfo();
    }

    private void initTitle() {
        hideLeftButton();
        setTitle(getString(R.string.comm_pay));
    }

    private void initData() {
        presenter = new PayPresenter();
        presenter.setView(this);
        payModel = (ATCommonPayModel) getIntent().getSerializableExtra("flag");
        cardInfo = new ATCommonCardInfo();
        addressCountryCode = getString(R.string.default_country_abbr);
        cardCountryCode = getString(R.string.default_country_abbr);
        countryNumber = getString(R.string.default_country_code);
        presenter.startPaymentEvent();
    }

    private void initViews() {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        hideLeftButton();
        // The card number field gets display formatting, and submitPayInfo runs its text through
        // removeSpaces. The total is shown after the RMB sign and falls back to the bean's total
        // price when payModel.totalPrice is 0.
        StringUtils.setCardNumberFormat(((EditText) findViewById(R.id.pay_card_number_value)));
        ((TextView) findViewById(R.id.pay_total_price_value)).setText(StringUtils.join(new String[]{getString(R.string.currency_rmb), String.valueOf(payModel.totalPrice == 0 ? ((ATCommonPayBean) payModel.bean).getTotalPrice() : payModel.totalPrice)}));
    }

    private void submitPayInfo() {
        // Every field is read again on each press and its text is trimmed. The card type comes
        // from the bean, and the country and phone codes come from the picker fields or their
        // defaults.
        cardInfo.setCardType(((ATCommonPayBean) payModel.bean).getCardType());
        cardInfo.setCardHolderName(((EditText) findViewById(R.id.pay_card_name_value)).getText().toString().trim());
        cardInfo.setCardNumber(StringUtils.removeSpaces(((EditText) findViewById(R.id.pay_card_number_value)).getText().toString().trim()));

        cardInfo.setBankName(((EditText) findViewById(R.id.pay_bank_name_value)).getText().toString().trim());
        cardInfo.setCardCountryCode(cardCountryCode);
        cardInfo.setCardExpiryDate(DateUtils.formatExpiryDate(expiryDate));
        cardInfo.setCardSecurityCode(((EditText) findViewById(R.id.pay_security_number_value)).getText().toString().trim());

        cardInfo.setCountryNumber(countryNumber);
        cardInfo.setMobilePhone(((EditText) findViewById(R.id.pay_phone_number_value)).getText().toString().trim());

        cardInfo.setCardAddress(((EditText) findViewById(R.id.pay_address)).getText().toString().trim());
        cardInfo.setCardAddressCity(((EditText) findViewById(R.id.pay_city)).getText().toString().trim());
        cardInfo.setCardAddressPostalCode(((EditText) findViewById(R.id.pay_zip_code)).getText().toString().trim());
        cardInfo.setCardAddressCountryCode(addressCountryCode);

        // Only validation is asked for here; submission happens in onCardInfo.
        presenter.validateCardInfo(cardInfo);
    }

    private void startRedirectActivity(Class<?> cls, ATCommonPayModel model) {
        Intent intent = new Intent(this, cls);
        // The next screen reads the model under the same "flag" key in its initPresenter.
        intent.putExtra("flag", model);
        startActivity(intent);
    }
}
