/*
 * Turns what the flight+hotel booking screen collects into order requests, sends them through the
 * app's network service, and opens the follow-on screens. The screen first injects its view, pay
 * bean, flight detail, hotel info, transmission, travellers and selected room through setters and
 * calls buildContactDetail. submitFlightHotelOrder or submitFlightHotelTourOrder then read all
 * that state through the private build methods. Results arrive on the main thread in
 * FlightHotelOrderSubscriber or FlightHotelTourOrderSubscriber, which call back into the view.
 * Both order flows share one subscription, so starting either cancels any order call still
 * running.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightTicketDetailActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATSexEnum;
import com.velvadex.velvadex.api.ATTravellerIdType;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelSexEnum;
import com.velvadex.velvadex.api.enumerations.ATPassengerTypeEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATUnSignInTrack;
import com.velvadex.velvadex.api.request.fht.ATFHTOrderRequest;
import com.velvadex.velvadex.api.request.fht.ATOrderTourRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelCertificateInfo;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelOrderRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelOrderCallback;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATFHTOrderResponse;
import com.velvadex.velvadex.model.fht.ATTourInfoToOrder;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelContactDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelOrderResponse;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelPrice;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelTravellerInfo;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscription;

public class FlightHotelOrderPresenter {

    /**
     * Package-private so both subscriber classes can reach the view through the presenter; it is
     * null after detachView.
     */
    FlightHotelOrderCallback view;
    private ATTraveller mainTraveller;  //主旅行人
    /**
     * Replaced by a new list on every buildTravellerInfos call, so it holds only the latest build.
     */
    private List<ATFlightHotelTravellerInfo> travellerInfos;   //旅客列表
    /**
     * Filled only by childrenMatchAges, which replaces it on each call.
     */
    private List<ATCommonTraveller> childTravellers;    //儿童旅客列表
    private ATFlightHotelContactDetail contactDetail;           //联系人
    /**
     * Source for travellerInfos and for the child count check; null or empty means no traveller
     * info is sent.
     */
    private List<ATCommonTraveller> travellers;                 //获取到界面上的所有填写的联系人
    private ATFlightHotelTransmission<ATHTRoomData> transmission;       //机酒通行证
    private ATFHFlightDetail flightDetail;      //机票详情
    private ATFlightHotelInfo hotelInfo;        //酒店信息
    private ATCommonPayBean payBean;    //支付参数
    private ATFlightHotelRoom selectedRoom; //选中的房间
    /**
     * One handle shared by the flight+hotel and the flight+hotel+tour order calls; detachView and
     * each new submit unsubscribe it.
     */
    private Subscription subscription;

    public void setPayBean(ATCommonPayBean payBean) {
        this.payBean = payBean;
    }

    public void setView(FlightHotelOrderCallback view) {
        this.view = view;
    }

    /**
     * Unsubscribing before clearing view stops the subscribers from being handed results after the
     * screen is gone, since they read presenter.view in every callback.
     */
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        this.view = null;
    }

    public void setFlightDetail(ATFHFlightDetail flightDetail) {
        this.flightDetail = flightDetail;
    }

    public void setHotelInfo(ATFlightHotelInfo hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public void setTransmission(ATFlightHotelTransmission<ATHTRoomData> transmission) {
        this.transmission = transmission;
    }

    public void setTravellers(List<ATCommonTraveller> travellers) {
        this.travellers = travellers;
    }

    /**
     * 构建联系人
     */
    public void buildContactDetail(String lastName, String firstName, String contactPhone, String contactEmail){
        // A new object on each call, so the latest entries replace earlier ones; every argument
        // must be non-null because each is trimmed.
        contactDetail = new ATFlightHotelContactDetail();
        contactDetail.setLastName(lastName.trim());
        contactDetail.setFirstName(firstName.trim());
        contactDetail.setMobilePhone(contactPhone.trim());
        contactDetail.setEmail(contactEmail.trim());
        // Without mainTraveller the contact gets country number "86" and the MR value. With one,
        // an empty area code still falls back to "86", and any sex code other than the male code
        // maps to MS.
        if (mainTraveller != null) {
            contactDetail.setCountryNumber(StringUtils.isEmpty(mainTraveller.getMobilePhoneAreaCode()) ? "86" : mainTraveller.getMobilePhoneAreaCode());
            contactDetail.setSexCode(ATSexEnum.MALE_CODE.toString().equals(mainTraveller.getSexCode()) ? ATFlightHotelSexEnum.MR.getValue() : ATFlightHotelSexEnum.MS.getValue());
        } else {
            contactDetail.setCountryNumber("86");
            contactDetail.setSexCode(ATFlightHotelSexEnum.MR.getValue());
        }
    }

    public void submitFlightHotelOrder() {
        // This first build is only serialized for the analytics event. The network call below
        // builds a fresh request, so the side effects on payBean and travellerInfos run twice.
        ATAPIRequest request = buildFlightHotelOrderRequest();
        if (request != null) {
            // A serialization or tracking failure is swallowed, so it cannot stop the order from
            // being sent.
            try {
                String request2 = JSON.toJSONString(request.getRequestObject());
                AnalyticsTracker.getInstance().trackEventWithExtra("flight_hotel_order", "click", "flight_hotel_order_confirm_label", request2);
            }catch (Exception e){
            }

            // Cancels any earlier order call still running so only the latest submit reaches the
            // view.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // The subscriber hides the loading indicator again on completion or error.
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());

            // Work runs on the application scheduler and results come back on the Android main
            // thread, where the subscriber touches the view.
            subscription = application.getNetworkService().getFlightHotelBookingNumber(buildFlightHotelOrderRequest())
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FlightHotelOrderSubscriber(this));
        }
    }

    /**
     * 构建订单数据
     */
    private ATAPIRequest buildFlightHotelOrderRequest(){
        // Route, dates, IDs, room and price fields are filled only when flightDetail, hotelInfo
        // and transmission are all set. Member ID, travellers, contact and the signed-out track
        // are handled in every case.
        ATFlightHotelOrderRequest flightHotelOrderRequest = new ATFlightHotelOrderRequest();
        if (flightDetail != null && hotelInfo != null && transmission != null) {
            flightHotelOrderRequest.setCityCodeFrom(transmission.startCityCode);
            flightHotelOrderRequest.setCityCodeTo(transmission.endCityCode);
            // startTime and returnTime are held as millisecond strings; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            flightHotelOrderRequest.setDepartDate(DateUtils.formatDate(Long.parseLong(transmission.startTime)));
            flightHotelOrderRequest.setReturnDate(DateUtils.formatDate(Long.parseLong(transmission.returnTime)));
            flightHotelOrderRequest.setSetID(flightDetail.getSetID());
            flightHotelOrderRequest.setCacheID(flightDetail.getCacheID());
            flightHotelOrderRequest.setHotelID(Integer.parseInt(hotelInfo.getHotelID()));
            //构建房间数据
            if (!ListUtils.isEmpty(hotelInfo.getRooms())) {
                // The room comes from setSelectedRoom, not from hotelInfo's room list, which only
                // gates this block. selectedRoom and payBean must both be set before submitting.
                ATFlightHotelRoom room = selectedRoom;
                        flightHotelOrderRequest.setRoomID(room.getRoomID());

                //填充支付界面所需要的房间数据
                payBean.setRoomNum(transmission.roomInfo.size());
                payBean.setReturnType(ATApplication.getAppContext().getString(R.string.return_type_return));
                flightHotelOrderRequest.setTotalPrice(room.getTotalAmount());

                // Currency comes from the first price entry only. With no prices, the request and
                // payBean keep whatever currency they already had.
                if (!ListUtils.isEmpty(room.getPrices())) {
                    ATFlightHotelPrice price = room.getPrices().get(0);
                    flightHotelOrderRequest.setCurrencyCode(price.getCurrencyCode());
                    payBean.setCurrencyCode(price.getCurrencyCode());
                }
            }
            // The room details are built once for the check and again for the value; an empty
            // result leaves them unset.
            if (!ListUtils.isEmpty(buildRoomDetails())) {
                flightHotelOrderRequest.setRoomDetails(buildRoomDetails());
            }
        }
        ATSignIn signIn = AppPreferences.getInstance().getSignIn();
        if (signIn != null) {
            flightHotelOrderRequest.setMemberID(signIn.getMemberID());
        }
        if (!ListUtils.isEmpty(buildTravellerInfos())) {
            flightHotelOrderRequest.setTravellerInfo(buildTravellerInfos());
        }
        flightHotelOrderRequest.setContactDetail(contactDetail);

        if (!AppUtils.isLoggedIn()) {
            // Signed-out bookings carry the device ID in a track object in place of a member ID.
            ATUnSignInTrack unSignInTrack = new ATUnSignInTrack();
            unSignInTrack.setDeviceID(DeviceIdentifier.getInstance().deviceId);
            flightHotelOrderRequest.setTrack(unSignInTrack);
        }

        ATAPIRequest apiRequest = new ATAPIRequest();
        apiRequest.setRequestObject(flightHotelOrderRequest);
        apiRequest.setCode(ATAPICode.FLIGHT_HOTEL_ORDER_REQUEST_CODE.toString());

        return apiRequest;
    }

    /**
     * Builds the package title for the payment screen from the transmission's city names and trip
     * length; transmission must be set.
     */
    private String buildPackageName() {
        String roomString;
        int days = 0;
        Date returnTimeDate = DateUtils.toDate(Long.parseLong(transmission.returnTime));
        Date startTimeDate = DateUtils.toDate(Long.parseLong(transmission.startTime));
        // The day count is the whole-day difference plus one. A start at 0 ms and a return at
        // 259200000 ms gives 3, so days = 4. Integer division drops partial days, so a return 36
        // hours later gives 1 + 1 = 2. The same count is passed twice into the format.
        days = (int) ((returnTimeDate.getTime() - startTimeDate.getTime()) / 86400000L) + 1;
        roomString = StringUtils.format(ATApplication.getAppContext().getString(R.string.flight_hotel_package_format),
                ATApplication.getAppContext().getString(R.string.blank),
                transmission.cityNameFrom,
                ATApplication.getAppContext().getString(R.string.arrow2),
                transmission.cityNameTo,
                ATApplication.getAppContext().getString(R.string.blank),
                String.valueOf(days),
                ATApplication.getAppContext().getString(R.string.day),
                String.valueOf(days),
                ATApplication.getAppContext().getString(R.string.flight_hotel_package_hotel),
                ATApplication.getAppContext().getString(R.string.blank),
                ATApplication.getAppContext().getString(R.string.flight_hotel_package_package));
        return roomString;
    }

    /**
     * Produces one ATRoomDetail per entry in transmission.roomInfo, in the same order. Each
     * carries the adult count as a string and the children's ages, split into with-bed and
     * without-bed lists. No rooms gives an empty list, which the callers treat as nothing to send.
     */
    private List<ATRoomDetail> buildRoomDetails() {
        List<ATRoomDetail> result = new ArrayList<>();
        List<ATHTRoomData> roomDatas = transmission.roomInfo;
        if (!ListUtils.isEmpty(roomDatas)) {
            for (int i = 0; i < roomDatas.size(); i++) {
                ATHTRoomData roomData = roomDatas.get(i);
                ATRoomDetail roomDetail = new ATRoomDetail();
                roomDetail.setAdult(String.valueOf(roomData.getAdultNum()));
                int childNum = roomData.getChildNum();
                // At most one child per room gets a bed, and only when an extra bed is requested
                // and there is at least one child. For example, 2 children with a bed gives withBed=1,
                // withoutBed=1.
                int withBed = roomData.isNeedAddBed() && (childNum >= 1) ? 1 : 0;
                int withoutBed = childNum - withBed;
                //带床
                if (withBed != 0 && !ListUtils.isEmpty(roomData.getChildren())) {
                    List<Integer> childWithBed = new ArrayList<>();
                    childWithBed.add(roomData.getChildren().get(0).getChildYear());
                    roomDetail.setChildWithBed(childWithBed);
                }
                //不带床
                if (withoutBed != 0 && !ListUtils.isEmpty(roomData.getChildren())) {
                    List<Integer> childWithoutBed = new ArrayList<>();
                    // Every child after the one with a bed (if any) goes without a bed.
                    for (int j = withBed; j < roomData.getChildren().size(); j++) {
                        childWithoutBed.add(roomData.getChildren().get(j).getChildYear());
                    }
                    roomDetail.setChildWithoutBed(childWithoutBed);
                }
                result.add(roomDetail);
            }
        }
        return result;
    }

    /**
     * Appends one entry per traveller in screen order. The callers invoke this twice per request,
     * and the list from the second call is the one sent.
     */
    private List<ATFlightHotelTravellerInfo> buildTravellerInfos() {
        travellerInfos = new ArrayList<>();
        if (!ListUtils.isEmpty(travellers)) {
            for (int i = 0; i < travellers.size(); i++) {
                ATCommonTraveller commonTraveller = travellers.get(i);
                addTravellerInfo(commonTraveller);
            }
        }
        return travellerInfos;
    }

    private void addTravellerInfo(ATCommonTraveller commonTraveller) {

        // Each ATCommonTraveller must carry a non-null traveller, since its fields are read
        // without a check.
        ATTraveller traveller = commonTraveller.getTraveller();
        ATFlightHotelTravellerInfo travellerInfo = new ATFlightHotelTravellerInfo();

        // Any sex code other than the male code becomes MS. Names, birth date and country that
        // StringUtils treats as empty become empty strings.
        travellerInfo.setSexCode(ATSexEnum.MALE_CODE.toString().equals(traveller.getSexCode()) ? ATFlightHotelSexEnum.MR.getValue() : ATFlightHotelSexEnum.MS.getValue());
        travellerInfo.setLastName(StringUtils.isEmpty(traveller.getLastName()) ? "" : traveller.getLastName());
        travellerInfo.setFirstName(StringUtils.isEmpty(traveller.getFirstName()) ? "" : traveller.getFirstName());
        travellerInfo.setDateOfBirth(StringUtils.isEmpty(traveller.getDateOfBirth()) ? "" : traveller.getDateOfBirth());
        travellerInfo.setPassengerType(traveller.isChild() ? ATPassengerTypeEnum.CHILD.getValue() : ATPassengerTypeEnum.ADULT.getValue());
        travellerInfo.setCountryCode(StringUtils.isEmpty(traveller.getCountryCode()) ? "" : traveller.getCountryCode());

        //获取证件号信息
        List<ATTravellerIdInfo> listTravellerIdInfo = commonTraveller.getListTravellerIdInfo();
        // Only a passport is attached, and travellers without one are sent with no certificate
        // info. findPassportInfo runs twice, so the stored certificate is the second, freshly
        // built object.
        if (findPassportInfo(listTravellerIdInfo) != null) {
            travellerInfo.setCertificateInfo(findPassportInfo(listTravellerIdInfo));
        }
        travellerInfos.add(travellerInfo);
    }

    /**
     * Scans the ID list in order and converts the first entry whose type equals the passport type.
     * Empty dates, country and number become empty strings. Later passports are ignored, and null
     * is returned for an empty list or when there is no passport.
     */
    private ATFlightHotelCertificateInfo findPassportInfo(List<ATTravellerIdInfo> listTravellerIdInfo) {
        ATFlightHotelCertificateInfo certificateInfo;
        ATTravellerIdInfo info;
        if (!ListUtils.isEmpty(listTravellerIdInfo)) {
            for (int i = 0; i < listTravellerIdInfo.size(); i++) {
                info = listTravellerIdInfo.get(i);
                if (info.getIdType() == ATTravellerIdType.PASSPORT.getValue()) {
                    certificateInfo = new ATFlightHotelCertificateInfo();
                    certificateInfo.setIdType(info.getIdType());
                    certificateInfo.setIdActivatedDate(StringUtils.isEmpty(info.getIdActivatedDate()) ? "" : info.getIdActivatedDate());
                    certificateInfo.setIdCountry(StringUtils.isEmpty(info.getIdCountry()) ? "" : info.getIdCountry());
                    certificateInfo.setIdNumber(StringUtils.isEmpty(info.getIdNumber()) ? "" : info.getIdNumber());
                    return certificateInfo;
                }
            }
        }
        return null;
    }

    /**
     * A null packageName is replaced by buildPackageName before the response check, so
     * transmission must be set in that case even when orderResponse is null. A null response opens
     * nothing. Currency and total price are read from payBean: the request build fills the
     * currency, but nothing in this class sets the total.
     */
    public void openPayment(ATFlightHotelOrderResponse orderResponse, String packageName) {
        if (packageName == null) {
            packageName = buildPackageName();
        }
        if (orderResponse != null) {
            ATCommonPayModel commonPayModel = new ATCommonPayModel.Builder()
                    .bean(payBean)
                    .currencyCode(payBean.getCurrencyCode())
                    .totalPrice(payBean.getTotalPrice())
                    .bookingRefNo(orderResponse.getBookingRefNo())
                    .packageName(packageName)
                    .modelType(ATCommonPayType.FLIGHT_HOTEL.getCode())
                    .build();

            Intent intent = new Intent(view.getContext(), ATCommonPreparePayActivity.class);
            // The pay model is passed to the prepare-pay screen under the "flag" extra key.
            intent.putExtra("flag", commonPayModel);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Passes the flight detail under "flightticket" and roomFee under "totalPrice"; does nothing
     * when no flight detail has been set.
     */
    public void openFlightTicketDetail(int roomFee) {
        if (flightDetail != null) {
            Intent intent = new Intent(view.getContext(), ATFlightTicketDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("flightticket", flightDetail);
            bundle.putInt("totalPrice", roomFee);
            intent.putExtras(bundle);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * 检测儿童旅客人数是否与年龄列表中的儿童数量一致
     */
    public boolean childrenMatchAges() {
        // Rebuilds childTravellers from the travellers marked as children and compares its size
        // with the transmission's age list. For example, ageList [5, 8] with two child travellers
        // gives true, and with one gives false. If either list is empty, nothing is collected, so
        // an empty ageList returns true (0 == 0). ageList.size() is read unconditionally, so
        // transmission and ageList must be non-null.
        childTravellers = new ArrayList<>();
        boolean result = false;
        List<Integer> ageList = transmission.ageList;
        if (!ListUtils.isEmpty(ageList) && !ListUtils.isEmpty(travellers)) {
            for (int i = 0; i < travellers.size(); i++) {
                ATCommonTraveller commonTraveller = travellers.get(i);
                if (commonTraveller.getTraveller().isChild()) {
                    childTravellers.add(commonTraveller);
                }
            }
        }
        if (childTravellers.size() == ageList.size()) {
            result = true;
        }
        return result;
    }

    /**
     * Must be called before either submit when the hotel has rooms, because both request builders
     * read the selected room's ID, total and prices.
     */
    public void setSelectedRoom(ATFlightHotelRoom selectedRoom) {
        this.selectedRoom = selectedRoom;
    }

    /******************机票+酒店+跟团*******************/

    public void submitFlightHotelTourOrder(List<ATTourInfoToOrder> tours, int packageID) {
        // Same flow as submitFlightHotelOrder, but with tour selections, a package ID, the tour
        // order endpoint and FlightHotelTourOrderSubscriber. Because it shares the subscription
        // field, it also cancels a flight+hotel order still in flight.
        ATAPIRequest<ATFHTOrderRequest> request = buildFlightHotelTourOrderRequest(tours, packageID);
        if (request != null) {
            try {
                String request2 = JSON.toJSONString(request.getRequestObject());
                AnalyticsTracker.getInstance().trackEventWithExtra("flight_hotel_tour_order", "click", "flight_hotel_tour_order_confirm_label", request2);
            }catch (Exception e){
            }

            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());

            // As in the flight+hotel flow, the request is built again here, so the analytics
            // payload and the sent request come from separate builds.
            subscription = application.getNetworkService().getFHTBookingNumber(buildFlightHotelTourOrderRequest(tours, packageID))
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FlightHotelTourOrderSubscriber(this));
        }
    }

    /**
     * Mirrors buildFlightHotelOrderRequest, but reads the transmission's FHT city codes and
     * millisecond times, sends the FHT order code, and adds tours and packageID.
     */
    private ATAPIRequest<ATFHTOrderRequest> buildFlightHotelTourOrderRequest(List<ATTourInfoToOrder> tours, int packageID) {
        ATFHTOrderRequest flightHotelTourOrderRequest = new ATFHTOrderRequest();
        if (flightDetail != null && hotelInfo != null && transmission != null) {
            flightHotelTourOrderRequest.setCityCodeFrom(transmission.startCityCodeFHT);
            flightHotelTourOrderRequest.setCityCodeTo(transmission.endCityCodeFHT);
            flightHotelTourOrderRequest.setDepartDate(DateUtils.formatDate(Long.parseLong(transmission.startTimeFHT)));
            flightHotelTourOrderRequest.setReturnDate(DateUtils.formatDate(Long.parseLong(transmission.returnTimeFHT)));
            flightHotelTourOrderRequest.setSetID(flightDetail.getSetID());
            flightHotelTourOrderRequest.setCacheID(flightDetail.getCacheID());
            flightHotelTourOrderRequest.setHotelID(Integer.parseInt(hotelInfo.getHotelID()));
            //构建房间数据
            if (!ListUtils.isEmpty(hotelInfo.getRooms())) {
                ATFlightHotelRoom selectedRoom = this.selectedRoom;
                payBean.setRoomNum(transmission.roomInfo.size());
                payBean.setReturnType(ATApplication.getAppContext().getString(R.string.return_type_return));
                flightHotelTourOrderRequest.setRoomID(selectedRoom.getRoomID());
                flightHotelTourOrderRequest.setTotalPrice(selectedRoom.getTotalAmount());

                if (!ListUtils.isEmpty(selectedRoom.getPrices())) {
                    ATFlightHotelPrice price = selectedRoom.getPrices().get(0);
                    flightHotelTourOrderRequest.setCurrencyCode(price.getCurrencyCode());
                    payBean.setCurrencyCode(price.getCurrencyCode());
                }
            }
            if (!ListUtils.isEmpty(buildRoomDetails())) {
                flightHotelTourOrderRequest.setRoomDetails(buildRoomDetails());
            }
        }
        ATSignIn signIn = AppPreferences.getInstance().getSignIn();
        if (signIn != null) {
            flightHotelTourOrderRequest.setMemberID(signIn.getMemberID());
        }
        if (!ListUtils.isEmpty(buildTravellerInfos())) {
            flightHotelTourOrderRequest.setTravellerInfo(buildTravellerInfos());
        }
        List<ATOrderTourRequest> tours2 = new ArrayList<>();
        // tours must be non-null. Each selection is copied field by field, in order, and an empty
        // list sends an empty tours list.
        for (ATTourInfoToOrder tourInfo : tours) {
            ATOrderTourRequest tour = new ATOrderTourRequest();
            tour.setOptionCode(tourInfo.getOptionCode());
            tour.setTravelDate(tourInfo.getTravelDate());
            tour.setTourID(tourInfo.getTourID());
            tour.setTourSession(tourInfo.getTourSession());
            tours2.add(tour);
        }
        flightHotelTourOrderRequest.setTours(tours2);
        flightHotelTourOrderRequest.setPackageID(packageID);
        flightHotelTourOrderRequest.setContactDetail(contactDetail);

        if (!AppUtils.isLoggedIn()) {
            ATUnSignInTrack unSignInTrack = new ATUnSignInTrack();
            unSignInTrack.setDeviceID(DeviceIdentifier.getInstance().deviceId);
            flightHotelTourOrderRequest.setTrack(unSignInTrack);
        }

        ATAPIRequest apiRequest = new ATAPIRequest();
        apiRequest.setRequestObject(flightHotelTourOrderRequest);
        apiRequest.setCode(ATAPICode.FHT_ORDER_REQUEST_CODE.toString());

        return apiRequest;
    }

    /**
     * Unlike openPayment, this builds a fresh pay bean holding only the passenger counts, the
     * dates and payBean's room count. It uses packageName as given, even when null; currency and
     * total still come from payBean.
     */
    public void openTourPayment(ATFHTOrderResponse orderResponse, int mAdultNum, int mChildNum,
                                String departData, String returnData, String packageName) {
        if (orderResponse != null) {
            ATCommonPayModel.Builder builder = new ATCommonPayModel.Builder();
            //设置其他参数
            ATCommonPayBean bean = new ATCommonPayBean();
            bean.setAdultNum(mAdultNum);
            bean.setChildNum(mChildNum);
            bean.setDepartData(departData);
            bean.setReturnData(returnData);
            // The request build writes the room count into payBean when the hotel has rooms, so
            // this reflects the last submitted order.
            bean.setRoomNum(payBean.getRoomNum());
            ATCommonPayModel commonPayModel = builder
                    .currencyCode(payBean.getCurrencyCode())
                    .totalPrice(payBean.getTotalPrice())
                    .bookingRefNo(orderResponse.getBookingRefNo())
                    .packageName(packageName)
                    .modelType(ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode())
                    .bean(bean)
                    .build();

            Intent intent = new Intent(view.getContext(), ATCommonPreparePayActivity.class);
            intent.putExtra("flag", commonPayModel);
            view.getContext().startActivity(intent);
        }
    }
}
