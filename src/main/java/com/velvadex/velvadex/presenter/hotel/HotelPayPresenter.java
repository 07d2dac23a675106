/*
 * Runs the hotel payment screen: it builds the booking summary view, opens country and expiry date
 * pickers, validates card input, and submits either a first payment or a retry. The view supplies
 * the pay model, card info and context, and must be attached with setView before these calls;
 * detach clears it and cancels both requests. A submission goes through the application's network
 * service on its scheduler, and the result arrives on the main thread at BookHotelListSubscriber
 * for a first payment or BookHotelSubscriber for a retry. Both paths record an analytics event
 * with the serialized pay model before sending.
 */
package com.velvadex.velvadex.presenter.hotel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.pay.ATCommonHotelPayActiivity;
import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelPayInnRequest;
import com.velvadex.velvadex.api.request.ATHotelPaymentRetry;
import com.velvadex.velvadex.api.request.ATOrderRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonCardInfo;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.view.hotel.HotelBookingCallback;
import com.velvadex.velvadex.widget.pickerview.TimePickerView;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelPayPresenter {

    public static final String TAG = HotelPayPresenter.class.getName();

    /**
     * Package-private so DatePickedListener and the subscribers in this package can call back into
     * the view.
     */
    HotelBookingCallback view;
    private Subscription payNormalSubscription;
    private Subscription retrySubscription;

    public void setView(HotelBookingCallback view) {
        this.view = view;
    }

    /**
     * Unsubscribing stops further callbacks to the subscribers, which use the view that is cleared
     * here.
     */
    public void detach() {
        view = null;
        if (payNormalSubscription != null) {
            payNormalSubscription.unsubscribe();
        }
        if (retrySubscription != null) {
            retrySubscription.unsubscribe();
        }
    }

    /**
     * Fills the booking summary card from the pay model with the hotel name, the stay's dates and
     * night count, and the room type with the number of rooms. The local View shadows the field,
     * so the callback view is reached through this.view.
     */
    public View createSummaryView() {
        View view = View.inflate(this.view.getContext(), R.layout.item_flight_pay_getbackcard, null);
        ATHotelCommonPayModel payModel = this.view.getCommonPayModel();
        ATHotelCommonPayBean hotelCommonPayBean = (ATHotelCommonPayBean) payModel.mBean;

        // The text is filled only when both the model and its bean are present; otherwise the bare
        // inflated layout is returned.
        if (!AppUtils.isAnyEmpty(new Serializable[]{payModel, hotelCommonPayBean})) {
            TextView hotelName = (TextView) view.findViewById(R.id.tv_hotel_name);
            hotelName.setText(payModel.packageName);

            TextView getBackTime = (TextView) view.findViewById(R.id.tv_get_back_time);
            getBackTime.setText(StringUtils.concat(DateUtils.formatDisplayDate(hotelCommonPayBean.getLiveInDate()),
                ATApplication.getAppContext().getString(R.string.time_to),
                DateUtils.formatDisplayDate(hotelCommonPayBean.getLiveOutDate()), ATApplication.getAppContext()
                    .getString(R.string.colon), ATApplication.getAppContext().getString(
                    R.string.flight_order_get_back_order_info_placeofdeparture), String
                    .valueOf((hotelCommonPayBean.getLiveOutDate() - hotelCommonPayBean
                        .getLiveInDate())
                            / (1000 * 60 * 60 * 24)), ATApplication.getAppContext().getString(
                    R.string.day), ATApplication.getAppContext().getString(2131165501)));

            TextView flightCode = (TextView) view.findViewById(R.id.tv_order_flight_code);
            flightCode.setText(StringUtils.concat(ATApplication.getAppContext().getString(
                R.string.flight_hotel_tips_estimated), ATApplication.getAppContext().getString(
                R.string.hotel_order_room_type), hotelCommonPayBean.getRoomType(), ATApplication
                .getAppContext().getString(R.string.colon), ATApplication.getAppContext().getString(
                R.string.flight_hotel_tips_humanunit),
                String.valueOf(hotelCommonPayBean.getRoomNum()),
                ATApplication.getAppContext().getString(R.string.room)));
        }

        return view;
    }

    /**
     * Starts ATCountryActivity for a result, passing the flag under "is_show_country_code". The
     * view's context must be an ATCommonHotelPayActiivity or the cast throws ClassCastException.
     */
    public void openCountrySelector(int requestCode, boolean isFlight) {
        Intent intent = new Intent(this.view.getContext(), ATCountryActivity.class);
        intent.putExtra("is_show_country_code", isFlight); // 区分国家代码和国际电话区号
        ((ATCommonHotelPayActiivity) this.view.getContext()).startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a year-and-month picker that starts at the view's current date, or at now when none is
     * set; DatePickedListener accepts only a future choice.
     */
    public void showExpiryDatePicker() {
        Date date = this.view.getDate();
        if (date == null) {
            date = new Date();
        }
        DialogUtils.showDatePickerWithType(this.view.getContext(), date, TimePickerView.Type.YEAR_MONTH,
            new DatePickedListener(this));
    }

    /**
     * Checks card fields in a fixed order and stops at the first failure with a toast for it, so
     * the user sees one message at a time. Only when every check passes is the card shown on the
     * view. The card number check tests length alone: 15 characters are rejected, while 16 or more
     * pass whatever they contain.
     */
    public void validateAndSubmitCard(ATCommonCardInfo card) {
        if (StringUtils.isEmpty(card.getCardHolderName())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.insuranceplease_fill_premium));
            return;
        }
        if (StringUtils.isEmpty(card.getCardNumber())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.pleaseFillITEMCARD));
            return;
        }
        // 16位
        if (card.getCardNumber().length() < 16) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.cardnumber_10));
            return;
        }
        if (StringUtils.isEmpty(card.getCardExpiryDate())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.pleaseFillITEMCARDTIME));
            return;
        }
        if (StringUtils.isEmpty(card.getCardSecurityCode())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.pleaseFillITEMBN));
            return;
        }
        if (StringUtils.isEmpty(card.getBankName())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.pleaseFillITEMBANK));
            return;
        }
        if (StringUtils.isEmpty(card.getMobilePhone())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.pleaseFillITEMLXDH));
            return;
        }
        // The phone check runs only after the phone is known to be non-empty, and the number is
        // judged against the selected country number.
        if (!AppUtils.isPhoneValid(card.getCountryNumber(), card.getMobilePhone())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.invalidPhoneNumber));
            return;
        }
        if (StringUtils.isEmpty(card.getCardAddress())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.pleaseinputbillingAddress));
            return;
        }
        if (StringUtils.isEmpty(card.getCardAddressPostalCode())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.pleaseinputpostalCode));
            return;
        }
        if (StringUtils.isEmpty(card.getCardAddressCity())) {
            ToastUtil.showShortToast(view.getContext(), ATApplication.getAppContext().getString(
                R.string.enterCity));
            return;
        }

        this.view.showCardInfo(card);
    }

    /**
     * Handles only a result code of 200 with a country in the "phoneCode" extra. Request code 1
     * sets the selected country, 2 the country and 3 the target country; any other code is
     * ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200) {
            ATCountry country = (ATCountry) data.getSerializableExtra("phoneCode");
            if (country != null) {
                if (requestCode == 1) {
                    this.view.showSelectedCountry(country);
                } else if (requestCode == 2) {
                    this.view.showCountry(country);
                } else if (requestCode == 3) {
                    this.view.showTargetCountry(country);
                }
            }
        }
    }

    /**
     * 支付的按钮点击事件统计
     */
    private void trackPayClick() {
        // Serializes the model twice, once to check that it is non-empty and once for the event.
        // An empty result, from a missing model or a failed serialization, skips the event.
        if (!TextUtils.isEmpty(serializePayModel())) {
            AnalyticsTracker.getInstance().trackEventWithExtra(getPayType(),
                    "click", "velvadex_pay_label",
                    serializePayModel());
        }
    }

    /**
     * Pay click events always use the HOTEL pay type as their category.
     */
    private String getPayType() {
        return ATCommonPayType.HOTEL.toString();
    }

    /**
     * Returns the pay model as fastjson JSON, or an empty string when the model is null or
     * serialization throws.
     */
    private String serializePayModel() {
        ATHotelCommonPayModel payModel = this.view.getCommonPayModel();
        String data = "";

        if (payModel != null) {
            try {
                data = JSON.toJSONString(payModel);
            } catch (Exception e) {
                // donothing
            }
        }

        return data;
    }

    /**
     * Builds an order request from the pay bean's hotel order, its guest list and the view's card
     * info, and sends it as HOTEL_PAY. Loading is shown and the click is tracked first. The
     * request is sent only when the bean holds an order and a non-empty guest list.
     */
    public void submitNormalPayment() {
        if (this.view != null) {
            if (payNormalSubscription != null) {
                payNormalSubscription.unsubscribe();
            }
            this.view.showLoading();

            trackPayClick();
            ATHotelCommonPayModel payModel = this.view.getCommonPayModel();
            ATHotelCommonPayBean commonPayBean = (ATHotelCommonPayBean) payModel.mBean;

            ATOrderRequest mATOderRequest = new ATOrderRequest();
            ATHotelOrder mAtHotelOrder = commonPayBean.getAtHotelOrder();
            if (mAtHotelOrder != null) {
                mATOderRequest.setHotelCode(mAtHotelOrder.getHotelCode());// hotelCode
                mATOderRequest.setRoomCode((int) mAtHotelOrder.getRoomCode()); // roomCode
                mATOderRequest.setHotelName(mAtHotelOrder.getHotelName());
                // The room type code is stored as text on the order and must parse as an integer
                // here.
                mATOderRequest.setRoomTypeCode(Integer.parseInt(mAtHotelOrder.getRoomTypeCode()));// roomTypeCode
                mATOderRequest.setRoomTypeName(mAtHotelOrder.getRoomTypeName());
                mATOderRequest.setRoomName(mAtHotelOrder.getRoomName());
                mATOderRequest.setCheckInDate(DateUtils.formatDate(DateUtils.toDate(mAtHotelOrder
                    .getCheckInDate())));// checkInDate
                mATOderRequest.setCheckOutDate(DateUtils.formatDate(DateUtils.toDate(mAtHotelOrder
                    .getCheckOutDate())));// checkOutDate
                mATOderRequest.setNumOfRoom(mAtHotelOrder.getNumRoom());// numOfRoom
                // A zero count on the order falls back to the stored preference, or to -1 when
                // nothing is stored. An order with 0 adults and a stored 2 sends 2; with nothing
                // stored it sends -1. Children follow the same rule.
                int numOfGuster = mAtHotelOrder.getNumOfGuster() == 0 ? (int) AppPreferences
                    .getInstance().getValue("hotelAdultNum", -1) : mAtHotelOrder.getNumOfGuster();
                mATOderRequest.setNumOfGuest(numOfGuster);
                int numOfChild = mAtHotelOrder.getNumOfChild() == 0 ? (int) AppPreferences
                    .getInstance().getValue("hotelChildNum", -1) : mAtHotelOrder.getNumOfChild();
                mATOderRequest.setNumOfChild(numOfChild);// numOfChild
                mATOderRequest.setGuestTitle(""); // guestTitle
                List<ATRoomInData> commonList = commonPayBean.getList();
                if (!ListUtils.isEmpty(commonList)) {
                    // Each room guest becomes one request entry, with name as the first name and
                    // surname as the last name.
                    List<ATHotelPayInnRequest> nameList = new LinkedList<ATHotelPayInnRequest>();
                    ATHotelPayInnRequest bookingRequest = null;
                    for (int i = 0; i < commonList.size(); i++) {
                        bookingRequest = new ATHotelPayInnRequest();
                        bookingRequest.setGuestFirstName(commonList.get(i).getName());
                        bookingRequest.setGuestLastName(commonList.get(i).getSurname());
                        nameList.add(bookingRequest);
                    }
                    mATOderRequest.setGuestNameList(nameList);// list
                    mATOderRequest.setGuestEmail(mAtHotelOrder.getEmail());// E-mail
                    mATOderRequest.setGuestContactNo(mAtHotelOrder.getPhoneNumber());// phone
                    mATOderRequest.setTotalPrice(mAtHotelOrder.getTotalPrice());// totalPrice
                    mATOderRequest.setAvailability(true); // availability
                    mATOderRequest.setGuestRequest(""); // guestRequest
                    mATOderRequest.setCreditCardType(payModel.creditCardType);// creditCardType
                    // A signed-in member is identified by the member ID parsed as an integer;
                    // otherwise the device ID is sent, or an empty string when that ID is empty.
                    ATSignIn mATSignIn = AppPreferences.getInstance().getSignIn();// memberID
                    if (mATSignIn != null) {
                        mATOderRequest.setMemberId(Integer.parseInt(mATSignIn.getMemberID()));
                    } else {
                        mATOderRequest
                            .setDeviceID(StringUtils.isEmpty(DeviceIdentifier.getInstance().deviceId) ? ""
                                    : DeviceIdentifier.getInstance().deviceId);// deviceID
                    }

                    // 下单 end
                    ATCommonCardInfo cardinfo = this.view.getCardInfo();
                    // Without card info, the card fields are left unset on the request.
                    if (cardinfo != null) {
                        mATOderRequest.setCardHolderName(cardinfo.getCardHolderName());// cardHolderName
                        mATOderRequest.setCreditCardNumber(cardinfo.getCardNumber()); // creditCardNumber
                        mATOderRequest.setCreditCardExpiryDate(cardinfo.getCardExpiryDate());// creditCardExpiryDate
                        mATOderRequest.setCardSecurityCode(cardinfo.getCardSecurityCode());// cardSecurityCode
                        mATOderRequest.setBankName(cardinfo.getBankName());// bankName
                        mATOderRequest.setResidenceCode(""); // residenceCode
                        mATOderRequest.setNationlityCode(""); // nationlityCode
                        mATOderRequest.setCardBillingAddress(cardinfo.getCardAddress());// cardBillingAddress
                        mATOderRequest.setCountryNumber(cardinfo.getCountryNumber());// CountryNumber
                        mATOderRequest.setMobilePhone(cardinfo.getMobilePhone()); // MobilePhone
                        mATOderRequest.setCardAddressCity(cardinfo.getCardAddressCity());// CardAddressCity
                        mATOderRequest.setCardAddressPostalCode(cardinfo.getCardAddressPostalCode());// CardAddressPostalCode
                        mATOderRequest.setCardCountryCode(cardinfo.getCardCountryCode());// CardCountryCode
                        mATOderRequest.setCardIssuanceCountry(cardinfo.getCardIssuanceCountry());// CardIssuanceCountry
                    }
                    mATOderRequest.setCashVoucherDetails("");
                    mATOderRequest.setTrck(""); // trck
                    mATOderRequest.setCookieID(1); // cookieID
                    mATOderRequest.setIPAddress(""); // iPAddress
                    mATOderRequest.setSessionID("");// sessionID
                    mATOderRequest.setBrowserType(""); // browserType

                    ATAPIRequest<ATOrderRequest> request = new ATAPIRequest<>();
                    request.setRequestObject(mATOderRequest);
                    request.setCode(ATAPICode.HOTEL_PAY.toString());
                    request.setFrontEndType(ATFrontEndType.ANDROID.getValue());

                    // Serialization or tracking errors are caught and ignored, so the payment
                    // request below is still sent.
                    try {
                        // card details are kept out of the analytics event
                        String data = JSON.toJSONString(request.getRequestObject(), new PropertyFilter() {
                            @Override
                            public boolean apply(Object object, String name, Object value) {
                                // Property names are lowercased with Locale.US, so the match
                                // ignores case and does not depend on the device locale. fastjson
                                // drops any property for which apply returns false.
                                String key = name.toLowerCase(Locale.US);
                                return !key.equals("cardholdername") && !key.equals("creditcardnumber")
                                        && !key.equals("creditcardexpirydate") && !key.equals("cardsecuritycode");
                            }
                        });
                        AnalyticsTracker.getInstance().trackEventWithExtra(
                            "hotel_order", "click",
                            "hotel_order_confirm", data);
                    } catch (Exception e) {
                        // donothing
                    }

                    ATApplication application = ATApplication.from(this.view.getContext());
                    // Any earlier payment request was unsubscribed at the start, so only this
                    // subscription's result reaches BookHotelListSubscriber.
                    payNormalSubscription = application.getNetworkService().hotelPayNormal(request)
                            .subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BookHotelListSubscriber(this));
                }
            }
        }
    }

    /**
     * Resends payment for an existing booking as HOTEL_ORDER_RETRY, using the booking reference
     * and card type from the pay model and the card from the view. It proceeds only when the
     * order, booked hotel and pay model are all present; the order and booked hotel serve only as
     * that check. A missing card leaves the card fields unset.
     */
    public void retryPayment() {
        if (this.view != null) {
            if (retrySubscription != null) {
                retrySubscription.unsubscribe();
            }
            this.view.showLoading();

            ATHotelOrder order = this.view.getHotelOrder();
            ATCommonCardInfo card = this.view.getCardInfo();
            ATBookHotel bookhotel = this.view.getBookHotel();
            ATHotelCommonPayModel payModel = this.view.getCommonPayModel();

            if (!AppUtils.isAnyEmpty(new Serializable[]{order, bookhotel, payModel})) {
                trackPayClick();
                ATHotelPaymentRetry hotelRetryRequest = new ATHotelPaymentRetry();

                if (card != null) {
                    hotelRetryRequest.setCardHolderName(card.getCardHolderName());// cardHolderName
                    hotelRetryRequest.setCreditCardNumber(card.getCardNumber()); // creditCardNumber
                    hotelRetryRequest.setCreditCardExpiryDate(card.getCardExpiryDate());// creditCardExpiryDate
                    hotelRetryRequest.setCardSecurityCode(card.getCardSecurityCode());// cardSecurityCode
                    hotelRetryRequest.setBankName(card.getBankName());// bankName
                    hotelRetryRequest.setCardBillingAddress(card.getCardAddress());// cardBillingAddress
                    hotelRetryRequest.setCardIssuanceCountry(card.getCardIssuanceCountry());// CardIssuanceCountry
                }
                // The credit card type is taken from the pay model, not from the entered card.
                hotelRetryRequest.setCreditCardType(payModel.creditCardType); // 卡类型
                hotelRetryRequest.setBookingReferenceNo(payModel.bookingReferenceNo);
                hotelRetryRequest.setCashVoucherDetails("");

                ATAPIRequest<ATHotelPaymentRetry> request = new ATAPIRequest<>();
                request.setRequestObject(hotelRetryRequest);
                request.setCode(ATAPICode.HOTEL_ORDER_RETRY.toString());
                request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
                ATApplication application = ATApplication.from(this.view.getContext());

                retrySubscription = application.getNetworkService().hotelRePay(request)
                        .subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BookHotelSubscriber(this));
            }
        }
    }

}
