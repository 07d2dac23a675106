/*
 * Turns the passenger and contact details from the flight booking screen into a flight-order API
 * request, sends it, and reports the result back to the screen through a FlightBookCallback. The
 * callback supplies the selected ticket, the order counts and the context, so setView must be
 * called before any other method, and detachView when the screen goes away. submitOrder calls
 * buildOrderRequest, which calls buildPassengerList. It then runs the network call on the
 * application scheduler and delivers results on the main thread through FlightOrderSubscriber,
 * which reads the shared view field. Other helpers validate the form and passenger counts, build
 * the payment model and show the ticket detail dialog.
 */
package com.velvadex.velvadex.presenter.flightorder;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.api.ATTravellerIdType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATFlightCertificateInfoRequest;
import com.velvadex.velvadex.api.request.ATFlightContactDetailRequest;
import com.velvadex.velvadex.api.request.ATFlightOrderRequest;
import com.velvadex.velvadex.api.request.ATFlightPassengerInfoRequest;
import com.velvadex.velvadex.api.request.ATFlightReservationWapRequest;
import com.velvadex.velvadex.api.request.ATUnSignInTrack;
import com.velvadex.velvadex.callback.flight.FlightBookCallback;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATFlightTextModel;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;
import com.velvadex.velvadex.util.FlightTicketBinder;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FlightOrderPresenter {
    /**
     * Holds the current order call so that a new submission or detachView can cancel it.
     */
    private Subscription subscription;
    /**
     * Package-private so that FlightOrderSubscriber can report results to it; it is null after
     * detachView.
     */
    FlightBookCallback view;

    public void setView(FlightBookCallback view) {
        this.view = view;
    }

    public void detachView() {
        // Unsubscribing first means the subscriber should not reach the view once it is cleared
        // below.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        this.view = null;
    }

    /**
     * Builds the request, logs it to analytics, cancels any earlier order call and starts a new
     * one. Loading shows until FlightOrderSubscriber hides it on completion or error.
     */
    public void submitOrder(ATFlightTextModel passengersDetail) {
        ATAPIRequest<ATFlightReservationWapRequest> requestObject = buildOrderRequest(passengersDetail);
        if (requestObject != null) {
            String jsonString = "";
            // Serialisation and tracking sit in a try block, so a failure there only loses the
            // analytics event.
            try {
                jsonString = JSON.toJSONString(requestObject.getRequestObject());
                AnalyticsTracker.getInstance().trackEventWithExtra("flight_order", "click", "flight_order_confirm", jsonString);
            } catch (Exception e) {
                // tracking failures must not block the order
            }
            // Only one order call is kept at a time; a repeated tap replaces the earlier call.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            ATApplication app = ATApplication.from(view.getContext());
            subscription = app.getNetworkService()
                    .requestFlightOrder(requestObject)
                    .subscribeOn(app.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlightOrderSubscriber(this));
        }
    }

    /**
     * Assembles the wrapper request. Order fields come from the selected ticket and the view's
     * order, passengers from buildPassengerList, and contact details and total price from
     * passengersDetail; the API code marks it as a flight order. Counts are sent as strings, so 2
     * adults becomes "2".
     */
    public ATAPIRequest<ATFlightReservationWapRequest> buildOrderRequest(ATFlightTextModel passengersDetail) {
        ATAPIRequest<ATFlightReservationWapRequest> requestObject = new ATAPIRequest<ATFlightReservationWapRequest>();
        ATFlightReservationWapRequest wapRequest = new ATFlightReservationWapRequest();
        ATFlightOrderRequest flightOrderRequest = new ATFlightOrderRequest();
        flightOrderRequest.setSetID(view.getSelectedTicket().getSetID());
        flightOrderRequest.setCacheID(view.getSelectedTicket().getCacheID());
        flightOrderRequest.setCityCodeFrom(view.getSelectedTicket().getCityCodeFrom());
        flightOrderRequest.setCityCodeTo(view.getSelectedTicket().getCityCodeTo());
        flightOrderRequest.setNumOfAdult(String.valueOf(view.getOrder().getAdultNumber()));
        flightOrderRequest.setNumOfChild(String.valueOf(view.getOrder().getChildNumber()));
        flightOrderRequest.setRouteType(view.getOrder().getRouteType());
        flightOrderRequest.setCabinClass(view.getOrder().getCabinClass());
        // A signed-in user is identified by member ID on the order; otherwise the wrapper gets a
        // track object instead, so only one of the two is set.
        if (AppUtils.isLoggedIn()) {
            flightOrderRequest.setMemberId(AppPreferences.getInstance().getSignIn().getMemberID());
        } else {
            // guests are tracked by device id instead of member id
            ATUnSignInTrack unSignInTrack = new ATUnSignInTrack();
            unSignInTrack.setDeviceID(DeviceIdentifier.getInstance().deviceId);
            wapRequest.setTrack(unSignInTrack);
        }
        wapRequest.setWapOrder(flightOrderRequest);
        wapRequest.setTravellerInfo(buildPassengerList(passengersDetail.getPassengerList()));
        ATFlightContactDetailRequest contactDetailRequest = new ATFlightContactDetailRequest();
        // the female code is sent as the Ms code
        if (ATSexEnum.FEMALE_CODE.toString().equals(passengersDetail.getSexCode())) {
            passengersDetail.setSexCode(ATSexEnum.MS_CODE.toString());
        }
        contactDetailRequest.setSexCode(passengersDetail.getSexCode());
        contactDetailRequest.setFirstName(passengersDetail.getContactFirstName());
        contactDetailRequest.setLastName(passengersDetail.getContactLastName());
        contactDetailRequest.setEmail(passengersDetail.getContactEmail());
        contactDetailRequest.setMobilePhone(passengersDetail.getContactPhone());
        contactDetailRequest.setCountryNumber(passengersDetail.getContactArea());
        wapRequest.setContactDetail(contactDetailRequest);
        wapRequest.setCurrencyCode(view.getSelectedTicket().getCurrencyCode());
        wapRequest.setTotalPrice(passengersDetail.getTotalPrice());
        requestObject.setRequestObject(wapRequest);
        requestObject.setCode(ATAPICode.FLIGHT_ORDER.toString());
        return requestObject;
    }

    /**
     * Maps each chosen traveller, in list order, to one request entry with passenger type, sex
     * code, names, country, birth date and one identity document.
     */
    private ArrayList<ATFlightPassengerInfoRequest> buildPassengerList(List<ATCommonTraveller> passengers) {
        ArrayList<ATFlightPassengerInfoRequest> flightPassengerInfoRequests = new ArrayList<ATFlightPassengerInfoRequest>();
        for (int i = 0; i < passengers.size(); ++i) {
            ATFlightPassengerInfoRequest passengerInfoRequest = new ATFlightPassengerInfoRequest();
            ATTraveller passenger = passengers.get(i).getTraveller();
            // Any traveller not flagged as a child is sent as an adult.
            if (passenger.isChild()) {
                passengerInfoRequest.setPassengerType("CHILD");
            } else {
                passengerInfoRequest.setPassengerType("ADULT");
            }
            // As with the contact, the female code is replaced on the traveller object itself
            // before it is copied.
            if (ATSexEnum.FEMALE_CODE.toString().equals(passenger.getSexCode())) {
                passenger.setSexCode(ATSexEnum.MS_CODE.toString());
            }
            passengerInfoRequest.setSexCode(passenger.getSexCode());
            // International flights always use the traveller's first and last name.
            if (view.getSelectedTicket().isInternationalFlight()) {
                passengerInfoRequest.setFirstName(passenger.getFirstName());
                passengerInfoRequest.setLastName(passenger.getLastName());
            } else {
                // domestic flights use the name on the ID when there is one
                if (StringUtils.isEmpty(passenger.getIdName())) {
                    passengerInfoRequest.setFirstName(passenger.getFirstName());
                    passengerInfoRequest.setLastName(passenger.getLastName());
                } else {
                    passengerInfoRequest.setFirstName(passenger.getIdName());
                    passengerInfoRequest.setLastName(passenger.getIdName());
                }
            }
            passengerInfoRequest.setCountryCode(passenger.getCountryCode());
            // The birth date is parsed and then reformatted through DateUtils, so the request
            // carries that helper's date format.
            passengerInfoRequest.setDateOfBirth(DateUtils.formatDate(DateUtils.parseDate(passenger.getDateOfBirth())));
            ATFlightCertificateInfoRequest certificateInfo = new ATFlightCertificateInfoRequest();
            ATCommonTraveller anATCommonTraveller = passengers.get(i);
            // Scans the traveller's documents in order and stops at the first acceptable one.
            // Country and activation date are copied from every entry visited, so if nothing
            // matches, the certificate carries the last entry's country and date with no type or
            // number.
            for (int ii = 0; ii < anATCommonTraveller.getListTravellerIdInfo().size(); ++ii) {
                ATTravellerIdInfo info = passengers.get(i).getListTravellerIdInfo().get(ii);
                int type = info.getIdType();
                certificateInfo.setIdCountry(info.getIdCountry());
                certificateInfo.setIdActivatedDate(info.getIdActivatedDate());
                // International bookings accept only a passport.
                if (view.getSelectedTicket().isInternationalFlight()) {
                    if (type == ATTravellerIdType.PASSPORT.getValue()) {
                        certificateInfo.setIdType(info.getIdType());
                        certificateInfo.setIdNumber(info.getIdNumber());
                        break;
                    }
                } else {
                    // Because && binds tighter than ||, this accepts a passport only when the
                    // traveller is marked as a passport holder, and accepts any ID card. For
                    // example, with documents [passport, ID card] for a traveller not marked as a
                    // passport holder, the ID card is picked.
                    if (type == ATTravellerIdType.PASSPORT.getValue() && anATCommonTraveller.getTraveller().isPassPort() || type == ATTravellerIdType.ID_CARD.getValue()) {
                        certificateInfo.setIdType(info.getIdType());
                        certificateInfo.setIdNumber(info.getIdNumber());
                        break;
                    }
                }
            }
            passengerInfoRequest.setCertificateInfo(certificateInfo);
            flightPassengerInfoRequests.add(passengerInfoRequest);
        }
        return flightPassengerInfoRequests;
    }

    /**
     * Checks the form in a fixed order and shows a toast for the first problem found: no
     * passengers, empty phone, empty email, invalid phone, invalid email. It returns true only
     * when every check passes.
     */
    public boolean validateOrder(ATFlightTextModel passengersDetail) {
        if (passengersDetail.getPassengerList().size() == 0) {
            ToastUtil.showShortMessage(view.getContext(), view.getContext().getString(R.string.choose_passengers));
        } else {
            if (TextUtils.isEmpty(passengersDetail.getContactPhone())) {
                ToastUtil.showShortMessage(view.getContext(), view.getContext().getString(R.string.flight_order_detail_invalid_phone));
            } else if (TextUtils.isEmpty(passengersDetail.getContactEmail())) {
                ToastUtil.showShortMessage(view.getContext(), view.getContext().getString(R.string.enter_your_email));
            } else if (!StringUtils.isValidPhone(passengersDetail.getContactPhone())) {
                ToastUtil.showShortMessage(view.getContext(), view.getContext().getString(R.string.flight_order_detail_invalid_phone));
            } else if (!StringUtils.isValidEmail(passengersDetail.getContactEmail().toString())) {
                ToastUtil.showShortMessage(view.getContext(), view.getContext().getString(R.string.invalid_email));
            } else if (ListUtils.isEmpty(passengersDetail.getPassengerList())) {
                ToastUtil.showShortMessage(view.getContext(), view.getContext().getString(R.string.choose_passengers));
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts children and adults among the chosen passengers and compares them with the counts on
     * the view's order. With an order for 2 adults and 1 child, choosing 2 adults and 1 child
     * passes (3 <= 3, 1 >= 1, 2 >= 2). Choosing 3 adults fails, because 2 >= 3 is false.
     */
    public boolean validatePassengerCount(ATFlightTextModel passengersDetail) {
        int childNumber;
        int currentChildNumber = 0;
        int adultNumber;
        int currentAdultNumber = 0;
        for (int i = 0; i < passengersDetail.getPassengerList().size(); i++) {
            if (passengersDetail.getPassengerList().get(i).getTraveller().isChild()) {
                currentChildNumber++;
            } else {
                currentAdultNumber++;
            }
        }

        childNumber = view.getOrder().getChildNumber();
        adultNumber = view.getOrder().getAdultNumber();
        if (childNumber + adultNumber <= passengersDetail.getPassengerList().size() && childNumber >= currentChildNumber && adultNumber >= currentAdultNumber) {
            return true;
        } else {
            // When the order has no children, the message names only the adult count; otherwise it
            // names both counts.
            if (childNumber == 0) {
                ToastUtil.showShortMessage(view.getContext(), StringUtils.concat(new String[]{
                        view.getContext().getString(R.string.reservation_hint_1),
                        String.valueOf(adultNumber), view.getContext().getString(R.string.reservation_hint_2)
                }));
            } else {
                ToastUtil.showShortMessage(view.getContext(),
                        StringUtils.concat(view.getContext().getString(R.string.reservation_hint_1),
                                String.valueOf(adultNumber), view.getContext().getString(R.string.reservation_hint_2),
                                String.valueOf(childNumber), view.getContext().getString(R.string.reservation_hint_3)));
            }
        }

        return false;
    }

    /**
     * Builds the payment screen model from the current order and selected ticket.
     */
    public ATCommonPayModel createPayModel() {
        String returnType;
        // The route type is compared with the localised one-way string; any other value is treated
        // as a round trip.
        if (view.getContext().getString(R.string.one_way).equals(view.getOrder().getRouteType())) {
            returnType = view.getContext().getString(R.string.return_type_OW);
        } else {
            returnType = view.getContext().getString(R.string.return_type_RT);
        }

        ATCommonPayBean bean = new ATCommonPayBean();
        bean.setCurrencyCode(view.getSelectedTicket().getCurrencyCode());
        // An empty total price becomes 0; otherwise the string is parsed as a whole number.
        bean.setTotalPrice(StringUtils.isEmpty(view.getOrder().getTotalPrice()) ? 0 : Integer.parseInt(view.getOrder().getTotalPrice()));
        bean.setCityNameFrom(view.getOrder().getCityNameFrom());
        bean.setCityNameTo(view.getOrder().getCityNameTo());
        bean.setReturnType(returnType);
        bean.setAdultNum(view.getOrder().getAdultNumber());
        bean.setChildNum(view.getOrder().getChildNumber());
        bean.setDepartData(view.getSelectedTicket().getFlightLeaveStartDate());
        bean.setReturnData(view.getSelectedTicket().getFlightReturnStartDate());

        // The package name joins the route type, the flight label, the origin city, the connector
        // text and the destination city.
        String packageName = StringUtils.concat(returnType, view.getContext().getString(R.string.flight), view.getOrder().getCityNameFrom(),
                view.getContext().getString(R.string.direct_connect), view.getOrder().getCityNameTo());

        ATCommonPayModel model = new ATCommonPayModel.Builder()
                .bean(bean)
                .currencyCode(view.getSelectedTicket().getCurrencyCode())
                .totalPrice(StringUtils.isEmpty(view.getOrder().getTotalPrice()) ? 0 : Integer.parseInt(view.getOrder().getTotalPrice()))
                .bookingRefNo(view.getOrder().getBookingRefNo())
                .packageName(packageName)
                .modelType(ATCommonPayType.FLIGHT.getCode())
                .build();

        return model;
    }

    /**
     * This view parameter is the Android view to animate, and it shadows the presenter's view
     * field.
     */
    public void rotateView(View view, float fromDegrees, float toDegrees) {
        // rotates around the view's own centre and keeps the end state
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Each rotation lasts 500 ms.
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);

        view.startAnimation(rotateAnimation);
    }

    /**
     * Inflates the ticket detail layout and fills it through FlightTicketBinder from the order's
     * route type and selected ticket. It then shows the layout in a dialog and logs the click.
     */
    public void showOrderDetail() {
        View detailView = View.inflate(view.getContext(), R.layout.flight_order_ticket_detail_layout, null);
        new FlightTicketBinder(view.getOrder().getRouteType(), view.getSelectedTicket(), view.getContext()).bindTicket(detailView);
        new DialogHelper().showDialogDefault(view.getContext(), detailView, 1.0f, 0, R.style.dialog_default_alpha_style);
        AnalyticsTracker.getInstance().trackEvent("flight_order", "click", "flight_order_detail");
    }
}
