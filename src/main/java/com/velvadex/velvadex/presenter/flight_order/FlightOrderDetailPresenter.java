/*
 * Loads one flight order's detail and turns it into on-screen layouts and a payment model.
 * loadOrderDetail sends a FLIGHT_ORDER_DETAIL request keyed by the view's order id.
 * FlightOrderDetailSubscriber returns the response to the view on the main thread.
 * showTravellerInfo and showPriceDetail take such a response, build LinearLayout trees in code and
 * hand them back through setTravellerInforView and setPriceDetail. preparePayment reads the order
 * detail the view holds and produces a FLIGHT-type ATCommonPayModel for the payment step.
 */
package com.velvadex.velvadex.presenter.flight_order;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATFlightPayOrderDetailRequest;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.model.ATFlightPayOrderDetailResponse;
import com.velvadex.velvadex.model.ATOrderDetailTraveler;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.presenter.flight_hotel.ATPassPortType;
import com.velvadex.velvadex.view.order.FlightPayView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FlightOrderDetailPresenter {
    /**
     * Used by FlightOrderDetailSubscriber as the log tag for request errors.
     */
    public static final String TAG = FlightOrderDetailPresenter.class.getName();

    /**
     * Package-private so FlightOrderDetailSubscriber can reach the view; detachView nulls it and
     * then unsubscribes, so no callback arrives afterwards.
     */
    FlightPayView view;

    private Subscription subscription;

    public void setView(FlightPayView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void trackContactTelClick() {
        AnalyticsTracker.getInstance().trackEvent("flight_order_detail", "click", "flight_order_datail_contact_service_tel_label");
    }

    /**
     * Does nothing without an attached view. Cancelling the previous subscription first means only
     * the latest request's response reaches the view.
     */
    public void loadOrderDetail() {

        if (null != view) {

            if (subscription != null) {
                subscription.unsubscribe();
            }

            view.showLoading();

            ATFlightPayOrderDetailRequest requestObject = new ATFlightPayOrderDetailRequest();
            requestObject.setBookingRefNo(view.getOrderId());

            ATAPIRequest<ATFlightPayOrderDetailRequest> request = new ATAPIRequest<>();
            request.setRequestObject(requestObject);
            request.setCode(ATAPICode.FLIGHT_ORDER_DETAIL.toString());
            request.setFrontEndType(ATFrontEndType.ANDROID.getValue());

            ATApplication application = ATApplication.from(view.getContext());
            // The request runs on the application's scheduler, and results are observed on the
            // main thread because the subscriber updates UI.
            subscription = application.getNetworkService().requestFlightOrederDetailData(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlightOrderDetailSubscriber(this));
        }
    }

    /**
     * Does nothing when the view holds no order detail yet; getFlightInfo() must be non-null,
     * since it is dereferenced without a check.
     */
    public void preparePayment() {
        ATFlightPayOrderDetailResponse response = view.getOrderDetail();

        if (response != null) {
            String paymentType;
            // A route type equal to string_one_way maps to the one_way label and string_round_trip
            // maps to one_round. Any other value, including null (a literal's equals(null) is
            // false), falls back to one_way.
            if (ATApplication.getAppContext().getString(R.string.string_one_way).equals(response.getRouteType())) {
                paymentType = ATApplication.getAppContext().getString(R.string.one_way);
            } else if (ATApplication.getAppContext().getString(R.string.string_round_trip).equals(response.getRouteType())) {
                paymentType = ATApplication.getAppContext().getString(R.string.one_round);
            } else {
                paymentType = ATApplication.getAppContext().getString(R.string.one_way);
            }

            ATCommonPayBean bean = new ATCommonPayBean();
            bean.setCurrencyCode(response.getFlightInfo().getCurrencyCode());
            bean.setTotalPrice(response.getTotalFlightPrice());
            bean.setCityNameFrom(response.getFlightInfo().getCityNameFrom());
            bean.setCityNameTo(response.getFlightInfo().getCityNameTo());
            bean.setReturnType(paymentType);
            bean.setChildNum(response.getNumofChild());
            bean.setAdultNum(response.getNumofAdult());
            bean.setDepartData(response.getFlightInfo().getFlightLeaveStartDate());
            bean.setReturnData(response.getFlightInfo().getFlightReturnStartDate());

            // The package name reads trip label, "from" text, origin city, "to" text, destination
            // city, and becomes the item name reported by trackPaymentInfo.
            String packageName = StringUtils.concat(paymentType, ATApplication.getAppContext().getString(R.string.string_from), response.getFlightInfo().getCityNameFrom(), ATApplication.getAppContext().getString(R.string.string_to), response.getFlightInfo().getCityNameTo());

            // The FLIGHT code makes FlightHotelPaymentPresenter's page start/end tracking send
            // nothing for this model, while trackPaymentInfo still reports it under the FLIGHT
            // category.
            ATCommonPayModel model = new ATCommonPayModel.Builder()
                    .bean(bean)
                    .currencyCode(response.getFlightInfo().getCurrencyCode())
                    .totalPrice(response.getTotalFlightPrice())
                    .bookingRefNo(response.getBookingRefNo())
                    .packageName(packageName)
                    .modelType(ATCommonPayType.FLIGHT.getCode())
                    .build();

            view.showPayModel(model);
        }
    }

    public void showTravellerInfo(ATFlightPayOrderDetailResponse response) {
        // getDimension returns pixels as a float, and the int cast drops any fraction, e.g. 12.75
        // becomes 12.
        int topMargin = (int) view.getContext().getResources().getDimension(R.dimen.white_common_divider_height);

        // 旅客信息
        LinearLayout passengerInfoLayout = new LinearLayout(view.getContext());
        passengerInfoLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contactParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        passengerInfoLayout.setLayoutParams(contactParam);

        // 联系信息
        LinearLayout contactLayout = (LinearLayout) View.inflate(view.getContext(), R.layout.contact_item, null);
        TextView phoneText = (TextView) contactLayout.findViewById(R.id.tel_et);
        TextView nameText = (TextView) contactLayout.findViewById(R.id.email_et);

        // The top padding separates the passenger block from the content above it.
        passengerInfoLayout.setPadding(0, topMargin, 0, 0);

        List<ATOrderDetailTraveler> passengers = response.getTravelers();

        // Passenger rows are added only when the traveler list has entries; the contact row is
        // still appended below.
        if (!ListUtils.isEmpty(passengers)) {

            for (int i = 0; i < passengers.size(); i++) {
                LinearLayout baseLayout = (LinearLayout) View.inflate(view.getContext(), R.layout.passenger_item, null);
                TextView passengerName = (TextView) baseLayout.findViewById(R.id.passenger_tv);
                TextView passengerSeq = (TextView) baseLayout.findViewById(R.id.passenger_seq_tv);
                TextView passengerCertificateType = (TextView) baseLayout.findViewById(R.id.passenger_certificate_type_tv);
                TextView passengerIdNum = (TextView) baseLayout.findViewById(R.id.passenger_idnum_tv);
                ImageView line = (ImageView) baseLayout.findViewById(R.id.line_iv);

                // Only the last passenger row shows its divider line; earlier rows keep the
                // visibility set in passenger_item.
                if (i == (passengers.size() - 1)) {
                    line.setVisibility(View.VISIBLE);
                }

                ATOrderDetailTraveler traveler = passengers.get(i);

                // The id type is stored as text; a non-numeric value throws NumberFormatException.
                // Only the PASSPORT code gets the passport label, and every other code is labelled
                // as an ID card.
                int code = Integer.parseInt(traveler.getIdType());
                if (ATPassPortType.PASSPORT.getCode() == code) {
                    passengerCertificateType.setText(view.getContext().getResources().getString(R.string.new_certificates_passport));
                } else {
                    passengerCertificateType.setText(view.getContext().getResources().getString(R.string.new_certificates_idcard));
                }

                // International flights show "travelerName/lastName"; other flights show
                // travelerName alone.
                if (response.getFlightInfo().isInternationalFlight()) {
                    String firstName = traveler.getTravelerName() + "/" + traveler.getLastName();
                    passengerName.setText(firstName);
                } else {
                    String name = traveler.getTravelerName();
                    passengerName.setText(name);
                }

                // Numbering is 1-based: the first traveler (i = 0) is shown as the passenger label
                // followed by 1.
                passengerSeq.setText(StringUtils.concat(new String[]{view.getContext().getResources().getString(R.string.commen_passenger), String.valueOf(i + 1)}));
                passengerIdNum.setText(traveler.getIdNumber());
                passengerInfoLayout.addView(baseLayout);
            }
        }

        // The contact row is appended after every passenger row, so it always appears last.
        if (response != null) {
            phoneText.setText(response.getContactNumber());
            nameText.setText(response.getEmail());
            passengerInfoLayout.addView(contactLayout);
        }

        view.setTravellerInforView(passengerInfoLayout);
    }

    /**
     * When flight info is present, the adult fare and tax rows are always added and the child rows
     * only when the child count is non-zero. Without flight info, an empty layout is still passed
     * to the view.
     */
    public void showPriceDetail(ATFlightPayOrderDetailResponse response) {
        Resources resources = view.getContext().getResources();

        LinearLayout baseLayout = new LinearLayout(view.getContext());
        baseLayout.setOrientation(LinearLayout.VERTICAL);

        if (response.getFlightInfo() != null) {
            addPriceRow(baseLayout,
                    resources.getString(R.string.included_adult_ticket_price),
                    String.valueOf(response.getFlightInfo().getTotalFareAmountADT()),
                    response.getNumofAdult());

            addPriceRow(baseLayout,
                    resources.getString(R.string.tax_fee),
                    String.valueOf(response.getFlightInfo().getTotalTaxAmountADT()),
                    response.getNumofAdult());

            if (response.getNumofChild() != 0) {
                addPriceRow(baseLayout,
                        resources.getString(R.string.included_children_tickets_price),
                        String.valueOf(response.getFlightInfo().getTotalFareAmountCHD()),
                        response.getNumofChild());

                addPriceRow(baseLayout,
                        resources.getString(R.string.tax_fee),
                        String.valueOf(response.getFlightInfo().getTotalTaxAmountCHD()),
                        response.getNumofChild());
            }
        }

        view.setPriceDetail(baseLayout);
    }

    /**
     * Row text is the dollar string, the price, the multiplication string and the count. For price
     * "150" and num 2 it reads dollar text, 150, multiplication text, 2; no product is computed.
     */
    private void addPriceRow(LinearLayout baseLayout, String type, String price, int num) {
        LinearLayout priceLayout = (LinearLayout) View.inflate(view.getContext(), R.layout.order_detail_price_item, null);
        TextView priceStyle = (TextView) priceLayout.findViewById(R.id.tv_order_detail_price_style);
        TextView priceTxt = (TextView) priceLayout.findViewById(R.id.tv_order_detail_price);

        Resources resources = view.getContext().getResources();
        priceTxt.setText(resources.getString(R.string.string_dollar) + price + resources.getString(R.string.string_number_multiplication) + num);
        priceStyle.setText(type);
        baseLayout.addView(priceLayout);
    }

}
