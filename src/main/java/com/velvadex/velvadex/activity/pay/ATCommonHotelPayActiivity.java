/*
 * Collects card or account details for paying a hotel order and drives the booking through
 * HotelPayPresenter, which calls back into this activity through the HotelBookingCallback methods.
 * The pay model comes from the launching intent's "flag" extra, and its paymentGatewayID chooses
 * the title, whether the card detail group is shown and how the amount is labelled. On submit, the
 * form is copied into one reused ATCommonCardInfo and handed to the presenter for validation. When
 * a booking result arrives, the pay model is updated and the result or redirector screen opens,
 * receiving the model under the same "flag" key.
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
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonCardInfo;
import com.velvadex.velvadex.presenter.hotel.HotelPayPresenter;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.KeyboardUtil;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.hotel.HotelBookingCallback;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;

import java.util.Date;
import java.util.List;

public class ATCommonHotelPayActiivity extends ATTitleActivity implements HotelBookingCallback {

    /**
     * Set from the intent in initData. updatePayModel replaces it with a rebuilt model once a
     * booking reports payment status, and navigateTo sends the current value on.
     */
    private ATHotelCommonPayModel<ATHotelCommonPayBean> payModel;
    private HotelPayPresenter presenter;
    /**
     * Created once and refilled on every submit, so each attempt overwrites the values set by the
     * one before it.
     */
    private ATCommonCardInfo cardInfo;
    private ATBookHotel bookHotel;
    /**
     * Country codes start from string resources in initData, are replaced by the selector
     * callbacks, and are copied into cardInfo on submit.
     */
    private String cardCountryCode;
    private String phoneCountryCode;
    private String holderCountryCode;
    /**
     * Stays null until showDate runs.
     */
    private Date expiryDate;
    private Dialog progressDialog;

    /**
     * initData must run first, because initTitle and initView both read payModel, and initView
     * sets the content view that every later findViewById relies on.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitle();
        initView();
    }

    /**
     * When an expiry date picker is open, back closes it instead of leaving the screen.
     */
    @Override public void onBackPressed() {
        if (DialogUtils.isDatePickerShowing()) {
            DialogUtils.dismissDatePicker();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each activity result is passed to the presenter after the base class has handled it.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dismisses any open expiry picker before detaching the presenter.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissDatePicker();
        presenter.detach();
    }

    /**
     * Any error page, whatever value is passed, leads to the current form contents being submitted
     * again.
     */
    @Override public void onErrorPage(ATErrorPage page) {
        submitCardInfo();
    }

    @Override public void initContent() {

    }

    /**
     * Card issuing country: its abbreviation is kept for cardCountryCode, while the shown name is
     * what submitCardInfo later reads back as the issuance country.
     */
    @Override public void showCountry(ATCountry country) {
        cardCountryCode = country.getCountryAbbreviation();
        ((TextView) findViewById(R.id.cpt_creat_country)).setText(country.getCountryName());
    }

    /**
     * Phone country: the phone code is kept for the request and shown after the pay_plus string.
     */
    @Override public void showSelectedCountry(ATCountry country) {
        phoneCountryCode = country.getPhoneCode();
        ((TextView) findViewById(R.id.tv_phone_country_code)).setText(
                StringUtils.join(getString(R.string.pay_plus), country.getPhoneCode()));
    }

    /**
     * Billing address country: its abbreviation becomes cardAddressCountryCode on submit.
     */
    @Override public void showTargetCountry(ATCountry country) {
        holderCountryCode = country.getCountryAbbreviation();
        ((TextView) findViewById(R.id.cpt_holder_country)).setText(country.getCountryName());
    }

    @Override public Date getDate() {
        return expiryDate;
    }

    /**
     * Remembers the picked expiry date for getDate and submitCardInfo, and shows it formatted.
     */
    @Override public void showDate(Date date) {
        expiryDate = date;
        ((TextView) findViewById(R.id.tv_check_date)).setText(DateUtils.format(date));
    }

    /**
     * Picks between retry and normal payment using payModel.isNeedRetry, which starts from the
     * intent's model and is rebuilt in updatePayModel.
     */
    @Override public void showCardInfo(ATCommonCardInfo info) {
        if (payModel.isNeedRetry) {
            presenter.retryPayment();
        } else {
            presenter.submitNormalPayment();
        }
    }

    @Override public ATCommonCardInfo getCardInfo() {
        return cardInfo;
    }

    @Override public ATBookHotel getBookHotel() {
        return bookHotel;
    }

    /**
     * Read through payModel.mBean, which updatePayModel may have replaced.
     */
    @Override public ATHotelOrder getHotelOrder() {
        return payModel.mBean.getAtHotelOrder();
    }

    /**
     * Single-booking result. On success, handleBookResult runs; on failure, the response message
     * is shown as a short toast.
     */
    @Override public void showBookResult(ATAPIResponse<ATBookHotel> response) {
        if (response.isSuccess()) {
            handleBookResult(response.getData());
        } else {
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    /**
     * Both error callbacks show the same network error page.
     */
    @Override public void showError(Throwable e) {
        showWifiError();
    }

    @Override public ATHotelCommonPayModel getCommonPayModel() {
        return payModel;
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * A new loading dialog is created only when none is showing, so repeated calls during one load
     * don't stack dialogs.
     */
    @Override public void showLoading() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    /**
     * The field is cleared after dismissing, so the next showLoading builds a fresh dialog and a
     * second hideLoading call does nothing.
     */
    @Override public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override public void onError(Throwable e) {
        showWifiError();
    }

    /**
     * List variant of the booking result: only the first booking is used, and a successful but
     * empty list does nothing, with no toast.
     */
    @Override public void onResponse(ATAPIResponse<List<ATBookHotel>> response) {
        if (response.isSuccess()) {
            if (!ListUtils.isEmpty(response.getData())) {
                handleBookResult(response.getData().get(0));
            }
        } else {
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    /**
     * Request codes 1, 2 and 3 tell the card, phone and holder country selectors apart, and only
     * the phone selector passes true.
     */
    @OnClick(R.id.cpt_creat_country) void chooseCreatCountry() {
        presenter.openCountrySelector(1, false);
    }

    @OnClick(R.id.tv_phone_country_code) void choosePhoneCountryCode() {
        presenter.openCountrySelector(2, true);
    }

    @OnClick(R.id.cpt_holder_country) void chooseHolderCountry() {
        presenter.openCountrySelector(3, false);
    }

    /**
     * The keyboard is hidden before the expiry picker opens.
     */
    @OnClick(R.id.tv_check_date) void checkDate(View view) {
        KeyboardUtil.hideKeyboard(this, findViewById(R.id.tv_check_date));
        presenter.showExpiryDatePicker();
    }

    @OnClick(R.id.btn_submit_info) void payRequest() {
        KeyboardUtil.hideKeyboard(this, findViewById(R.id.btn_submit_info));
        submitCardInfo();
    }


    /**
     * Gateway 1 gets the account title; every other gateway gets the card title.
     */
    private void initTitle() {
        setGestureEnabled(false);
        if (payModel.paymentGatewayID == 1) {
            setTitle(getString(R.string.pay_alipay_account));
        } else {
            setTitle(getString(R.string.creat_card_title));
        }
    }

    /**
     * The "flag" extra must hold an ATHotelCommonPayModel, or the cast fails. The card and holder
     * codes default to countryCode and the phone code to flight_countryCode, so a submit made
     * without picking any country still sends these defaults.
     */
    private void initData() {
        payModel = (ATHotelCommonPayModel) getIntent().getSerializableExtra("flag");
        presenter = new HotelPayPresenter();
        presenter.setView(this);
        cardInfo = new ATCommonCardInfo();
        bookHotel = new ATBookHotel();
        holderCountryCode = getString(R.string.countryCode);
        cardCountryCode = getString(R.string.countryCode);
        phoneCountryCode = getString(R.string.flight_countryCode);
    }

    /**
     * ButterKnife.bind must follow setContentView so the views it looks up exist.
     */
    private void initView() {
        setContentView(R.layout.activity_atcommon_hotel_pay_actiivity);
        ButterKnife.bind(this);
        setGestureEnabled(false);
        // Only gateways other than 1 make the credit card detail group visible.
        if (payModel.paymentGatewayID != 1) {
            findViewById(R.id.group_credit_card_detail).setVisibility(View.VISIBLE);
        }
        // submitCardInfo removes spaces from this field's text before sending it.
        StringUtils.setCardNumberFormatter((EditText) findViewById(R.id.edt_card_number));
        showAmount();
    }

    /**
     * totalPrice is cast to int, so any fraction is cut off: 1234.75 shows as 1234 after the
     * prefix. Gateway 1 uses the modify_rmb prefix and a blank second line. Other gateways use the
     * bean's currency as the prefix and fill the second line with otherCurrency, modify_rmb and
     * getTotalPriceCNY.
     */
    private void showAmount() {
        ((TextView) findViewById(R.id.tv_pay_usage)).setText(
                StringUtils.join(payModel.paymentGatewayID == 1
                        ? getString(R.string.modify_rmb)
                        : payModel.mBean.getCurrency(), String.valueOf((int) payModel.totalPrice)));
        ((TextView) findViewById(R.id.tv_pay_cny)).setText(
                payModel.paymentGatewayID == 1 ? ""
                        : StringUtils.join(getString(R.string.otherCurrency), getString(R.string.modify_rmb), payModel.mBean.getTotalPriceCNY()));
    }

    /**
     * Text fields are trimmed before use. The issuance country is the displayed name, while the
     * card and address country fields get the stored abbreviations, and the card type comes from
     * payModel rather than the form.
     */
    private void submitCardInfo() {
        cardInfo.setCardType(payModel.creditCardType);
        cardInfo.setCardHolderName(((EditText) findViewById(R.id.edt_credit_card_holder_name)).getText().toString().trim());
        cardInfo.setCardNumber(StringUtils.removeSpaces(((EditText) findViewById(R.id.edt_card_number)).getText().toString().trim()));
        cardInfo.setBankName(((EditText) findViewById(R.id.edt_bank_name)).getText().toString().trim());
        cardInfo.setCardCountryCode(cardCountryCode);
        // expiryDate is still null here if no date was picked.
        cardInfo.setCardExpiryDate(DateUtils.formatDate((Object) expiryDate));
        cardInfo.setCardSecurityCode(((EditText) findViewById(R.id.edt_card_security_code)).getText().toString().trim());
        cardInfo.setCountryNumber(phoneCountryCode);
        cardInfo.setMobilePhone(((EditText) findViewById(R.id.edt_phone_number)).getText().toString().trim());
        cardInfo.setCardAddress(((EditText) findViewById(R.id.edt_detail_address)).getText().toString().trim());
        cardInfo.setCardAddressCity(((EditText) findViewById(R.id.edt_address_city)).getText().toString().trim());
        cardInfo.setCardAddressPostalCode(((EditText) findViewById(R.id.edt_postal_code)).getText().toString().trim());
        cardInfo.setCardAddressCountryCode(holderCountryCode);
        cardInfo.setCardIssuanceCountry(((TextView) findViewById(R.id.cpt_creat_country)).getText().toString());
        // Validation and any follow-up payment call are left to the presenter.
        presenter.validateAndSubmitCard(cardInfo);
    }

    /**
     * The booking is stored and payModel updated before navigating, because navigateTo sends
     * payModel. Card gateways count as a success when a non-blank reference number came back, and
     * then open the result screen. Gateway 1 needs a true payment status and opens the redirector.
     */
    private void handleBookResult(ATBookHotel mBookHotel) {
        bookHotel = mBookHotel;
        updatePayModel(mBookHotel);
        if (payModel.paymentGatewayID != 1) {
            if (!StringUtils.isBlank(mBookHotel.getReferenceNo())) {
                navigateTo(ATHotelPayResultActivity.class);
            } else {
                ToastUtil.showShortToast(this, getString(R.string.pay_fail));
            }
        } else {
            if (mBookHotel.getPaymentStatus()) {
                navigateTo(ATHotelPayRedirectorActivity.class);
            } else {
                ToastUtil.showShortToast(this, getString(R.string.pay_alipay_error));
            }
        }
    }

    /**
     * Only a booking whose isPaymentStatus is true changes anything; otherwise payModel keeps its
     * earlier reference, retry flag and URLs.
     */
    private void updatePayModel(ATBookHotel mBookHotel) {
        if (mBookHotel.isPaymentStatus()) {
            // The order inside the bean is changed in place, taking the reference number and, as
            // its payment mode, the booking's gateway id.
            ATHotelOrder atHotelOrder = payModel.mBean.getAtHotelOrder();
            atHotelOrder.setReferenceNo(mBookHotel.getReferenceNo());
            atHotelOrder.setPaymentModeID(mBookHotel.getPaymentGatewayID());
            ATHotelCommonPayBean mBean = payModel.mBean;
            mBean.setAtHotelOrder(atHotelOrder);
            mBean.setAtBookHotel(mBookHotel);
            // The model is rebuilt through its builder with the booking's reference, payment
            // status as isNeedRetry, redirect and return URLs, and the updated bean.
            payModel = payModel.builder.bookingReferenceNo(mBookHotel.getReferenceNo())
                    .isNeedRetry(mBookHotel.getPaymentStatus())
                    .paymentRedirectorUrl(mBookHotel.getPaymentRedirectURL())
                    .returnUrl(mBookHotel.getReturnURL())
                    .mBean(mBean)
                    .build();
        }
    }

    /**
     * The current payModel is passed on under the same "flag" key that initData reads, and this
     * activity stays on the back stack.
     */
    private void navigateTo(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtra("flag", payModel);
        startActivity(intent);
    }
}
