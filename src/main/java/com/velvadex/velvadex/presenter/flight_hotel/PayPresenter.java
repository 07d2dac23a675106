/*
 * Drives the card payment screen: it opens country and expiry-date pickers, validates the entered
 * card details field by field, records analytics page and click events for the current pay model,
 * and submits the payment. The methods read state from the view, chiefly its pay model, so setView
 * must be called first. validateCardInfo hands valid details back through view.onCardInfo.
 * submitPayment builds the request from the pay model plus the card info and sends it on the
 * application scheduler, with results delivered on the main thread to PayResultSubscriber. Only
 * one payment request is kept, so a new submission cancels the previous one.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.pay.ATCommonPayActivity;
import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonCardInfo;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonPayRequest;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelPayCallback;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.widget.pickerview.TimePickerView;

import java.util.Date;

public class PayPresenter {
    /**
     * Package-private so PayDateListener and PayResultSubscriber can call back into the view.
     */
    FlightHotelPayCallback view;
    private rx.Subscription subscription;

    public void setView(FlightHotelPayCallback view) {
        this.view = view;
    }

    /**
     * Most methods dereference the view, so call them only while a view is set; among them only
     * submitPayment checks the view for null.
     */
    public void detachView() {
        this.view = null;
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * The request id comes back in handleCountryResult, where 1, 2 and 3 select country,
     * nationality and residence. The cast requires the view's context to be an
     * ATCommonPayActivity; any other context throws ClassCastException.
     */
    public void openCountryPicker(final int requestId, final boolean isShowCode) {
        Intent intent = new Intent(this.view.getContext(), ATCountryActivity.class);
        intent.putExtra("is_show_country_code", isShowCode);
        ((ATCommonPayActivity) this.view.getContext()).startActivityForResult(intent, requestId);
    }

    /**
     * Opens a year-month picker that starts at the view's selected date, or at now if none is
     * selected; PayDateListener checks the choice.
     */
    public void openDatePicker() {
        Date date = this.view.getSelectedDate();
        if (null == date)
            date = new Date();

        DialogUtils.showDatePickerWithType(this.view.getContext(), date, TimePickerView.Type.YEAR_MONTH, new PayDateListener(PayPresenter.this));
    }

    public void validateCardInfo(ATCommonCardInfo cardInfo) {
        // Checks run in this order and stop at the first failure, showing one toast for it; only
        // when all pass does the view get the card info. The card number needs at least 16
        // characters, so 15 fails and 16 or more passes. The phone check also uses the chosen
        // country number. cardInfo must not be null.
        if (StringUtils.isEmpty(cardInfo.getCardHolderName()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.cardholder_hint));
        else if (StringUtils.isEmpty(cardInfo.getCardNumber()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.card_number_hint));
        else if (cardInfo.getCardNumber().length() < 16)
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.enter_card_number_error));
        else if (StringUtils.isEmpty(cardInfo.getCardExpiryDate()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.pay_expire_date_hint));
        else if (StringUtils.isEmpty(cardInfo.getCardSecurityCode()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.cvv_number_hint));
        else if (StringUtils.isEmpty(cardInfo.getBankName())) {
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.bank_name_hint));
        } else if (StringUtils.isEmpty(cardInfo.getMobilePhone()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.phone_number_hint));
        else if (!AppUtils.isPhoneValid(cardInfo.getCountryNumber(), cardInfo.getMobilePhone()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.enter_phone_number_error));
        else if (StringUtils.isEmpty(cardInfo.getCardAddress()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.address_hint));
        else if (StringUtils.isEmpty(cardInfo.getCardAddressPostalCode()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.zip_code_hint));
        else if (StringUtils.isEmpty(cardInfo.getCardAddressCity()))
            ToastUtil.showShortToast(this.view.getContext(), (CharSequence) ATApplication.getAppContext().getString(R.string.city_hint));
        else this.view.onCardInfo(cardInfo);
    }

    /**
     * Acts only when the result code is 200. Other codes are ignored, as are a missing country and
     * any request code other than 1, 2 or 3.
     */
    public void handleCountryResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200) {
            // The same extra key carries the country for all three request codes.
            ATCountry country = (ATCountry) data.getSerializableExtra("phoneCode");
            if (country != null) {
                switch (requestCode) {
                    case 1:
                        this.view.onCountrySelected(country);
                        break;
                    case 2:
                        this.view.onNationalitySelected(country);
                        break;
                    case 3:
                        this.view.onResidenceSelected(country);
                        break;
                }

            }
        }
    }

    /**
     * Each start helper has an end helper with the same page name, so every onPageStart is matched
     * by an onPageEnd under that name.
     */
    private void startAttractionPaymentEvent() {
        AnalyticsTracker.getInstance().onPageStart("MobileAttractionPayment");
    }

    private void endAttractionPaymentEvent() {
        AnalyticsTracker.getInstance().onPageEnd("MobileAttractionPayment");
    }


    private void startFlightPaymentEvent() {
        AnalyticsTracker.getInstance().onPageStart("MobileFlightPayment");
    }

    private void endFlightPaymentEvent() {
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightPayment");
    }

    private void startHotelTourPaymentEvent() {
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourPayment");
    }

    private void endHotelTourPaymentEvent() {
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourPayment");
    }

    private void startFlightHotelPaymentEvent() {
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelPayment");
    }

    private void endFlightHotelPaymentEvent() {
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelPayment");
    }


    private void startFlightHotelTourPaymentEvent() {
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelTourPayment");
    }

    private void endFlightHotelTourPaymentEvent() {
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelTourPayment");
    }

    /**
     * Requires the view to return a non-null pay model. A model type that matches none of the five
     * pay types starts no event.
     */
    public void startPaymentEvent() {
        int modelType = this.view.getPayModel().modelType;

        if (ATCommonPayType.FLIGHT.getCode() == modelType) {
            startFlightPaymentEvent();
        } else if (ATCommonPayType.TOUR.getCode() == modelType) {
            startAttractionPaymentEvent();
        } else if (ATCommonPayType.HOTEL_TOUR.getCode() == modelType) {
            startHotelTourPaymentEvent();
        } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == modelType) {
            startFlightHotelPaymentEvent();
        } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == modelType) {
            startFlightHotelTourPaymentEvent();
        }
    }

    /**
     * Mirrors startPaymentEvent, but does nothing when the pay model is null.
     */
    public void endPaymentEvent() {
        ATCommonPayModel payModel = this.view.getPayModel();
        if (payModel != null) {
            int modelType = payModel.modelType;
            if (ATCommonPayType.FLIGHT.getCode() == modelType) {

                endFlightPaymentEvent();
            } else if (ATCommonPayType.TOUR.getCode() == modelType) {

                endAttractionPaymentEvent();
            } else if (ATCommonPayType.HOTEL_TOUR.getCode() == modelType) {

                endHotelTourPaymentEvent();
            } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == modelType) {

                endFlightHotelPaymentEvent();
            } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == modelType) {

                endFlightHotelTourPaymentEvent();
            }


        }
    }

    /**
     * Skips tracking when the model is missing or fails to serialize, since getPayModelJson then
     * returns an empty string. The page name may still be empty for an unmatched model type.
     */
    private void trackPayClick() {
        String modelJson = getPayModelJson();
        if (!TextUtils.isEmpty(modelJson)) {
            AnalyticsTracker.getInstance().trackEventWithExtra(getPaymentPageName(),
                    "click",
                    "velvadex_pay_label",
                    getPayModelJson());
        }
    }

    /**
     * Maps the model type to an analytics page name, for example FLIGHT to flight_payment. A null
     * model or an unmatched type yields an empty string.
     */
    private String getPaymentPageName() {
        ATCommonPayModel payModel = this.view.getPayModel();
        String pageName = "";
        if (payModel != null) {
            int modelType = payModel.modelType;

            if (ATCommonPayType.FLIGHT.getCode() == modelType) {
                pageName = "flight_payment";
            } else if (ATCommonPayType.TOUR.getCode() == modelType) {
                pageName = "attraction_payment";
            } else if (ATCommonPayType.HOTEL_TOUR.getCode() == modelType) {
                pageName = "hotel_tour_payment";
            } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == modelType) {
                pageName = "flight_hotel_payment";
            } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == modelType) {
                pageName = "flight_hotel_tour_payment";
            }
        }
        return pageName;
    }

    /**
     * Serialization errors are swallowed, so to callers a failure looks the same as a missing
     * model: an empty string.
     */
    private String getPayModelJson() {
        String modelJson = "";

        ATCommonPayModel payModel = this.view.getPayModel();
        if (payModel != null) {
            try {
                modelJson = JSON.toJSONString(payModel);
            } catch (Exception e) {
            }
        }

        return modelJson;
    }

    /**
     * Does nothing if the view, its pay model or the card info is null. Card details are not
     * validated here; validateCardInfo is the separate step that yields them.
     */
    public void submitPayment(ATCommonCardInfo cardInfo) {
        if (this.view != null) {
            ATCommonPayModel payModel = this.view.getPayModel();
            if (payModel != null) {
                if (cardInfo != null) {
                    //upload pay information according to eventName
                    trackPayClick();
                    ATCommonPayRequest payRequest = new ATCommonPayRequest();
                    payRequest.setBookingRefNo(payModel.bookingRefNo);
                    payRequest.setPaymentMode(payModel.payModel);
                    // Prefers the currency code on the pay bean and falls back to the model's code
                    // when the bean's is empty. The cast assumes the bean is an ATCommonPayBean.
                    payRequest.setCurrencyCode(StringUtils.isEmpty(((ATCommonPayBean) payModel.bean).getCurrencyCode()) ? payModel.currencyCode : ((ATCommonPayBean) payModel.bean).getCurrencyCode());
                    // Same fallback for the price: a bean total of 0 is replaced by the model's
                    // totalPrice. For example, bean 0 and model 120 sends 120, while bean 80 sends
                    // 80.
                    payRequest.setTotalPrice(((ATCommonPayBean) payModel.bean).getTotalPrice() == 0 ? payModel.totalPrice : ((ATCommonPayBean) payModel.bean).getTotalPrice());
                    payRequest.setCardInfo(cardInfo);

                    // Cancels an earlier payment request so only the newest one reports back to
                    // the view.
                    if (this.subscription != null)
                        this.subscription.unsubscribe();

                    ATAPIRequest<ATCommonPayRequest> mRequest = new ATAPIRequest<ATCommonPayRequest>();
                    mRequest.setRequestObject(payRequest);
                    // The request code is chosen from the model type, while the network call is
                    // flightHotelPay for every type.
                    mRequest.setCode(AppUtils.getPayApiCode(payModel.modelType));
                    mRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());


                    // PayResultSubscriber hides this indicator on completion or error.
                    this.view.showLoading();
                    ATApplication application = ATApplication.from(this.view.getContext());
                    this.subscription = application.getNetworkService()
                            .flightHotelPay(mRequest)
                            .subscribeOn(application.getScheduler())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new PayResultSubscriber(PayPresenter.this));
                }
            }
        }
    }
}
