/*
 * Declares the app's Retrofit API: each method posts an ATAPIRequest as the JSON body to one
 * shared path and returns an Observable of ATAPIResponse, whose data part is parsed into the model
 * type named in the method's signature. Factory.create turns the interface into a working service.
 * It reads the host from NetWorkUtils, uses JsonConverterFactory for bodies and
 * RxJavaCallAdapterFactory for the Observable return types, and supplies the OkHttpClient built by
 * RetrofitUtil. That client's interceptor runs on every request and adds headers: sign and token
 * values read from the ATRequestBody, an encryption flag, and a JSON block of device details. The
 * device details are gathered once into a static TrackingDeviceInfo, which all later requests
 * reuse.
 */
package com.velvadex.velvadex.api.net;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCityRequest;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCountryRequest;
import com.velvadex.velvadex.model.cityandcountry.ATNewCityResponse;
import com.velvadex.velvadex.model.cityandcountry.ATNewCountryResponse;
import com.velvadex.velvadex.api.request.ATAllOrderDetailRequest;
import com.velvadex.velvadex.api.request.ATBannerRequest;
import com.velvadex.velvadex.api.request.ATBindPhoneRequest;
import com.velvadex.velvadex.api.request.ATFlightPassengerReq;
import com.velvadex.velvadex.api.request.ATFlightPayOrderDetailRequest;
import com.velvadex.velvadex.api.request.ATFlightPayParametersRequest;
import com.velvadex.velvadex.api.request.ATFlightReservationFinalizeRequest;
import com.velvadex.velvadex.api.request.ATFlightReservationWapRequest;
import com.velvadex.velvadex.api.request.ATFlightTicketRequest;
import com.velvadex.velvadex.api.request.ATHomeHotPlay;
import com.velvadex.velvadex.api.request.ATHomePlayerRecommend;
import com.velvadex.velvadex.api.request.ATHotelCancelOrderReq;
import com.velvadex.velvadex.api.request.ATHotelCheckPaymentStatusRequest;
import com.velvadex.velvadex.api.request.ATHotelPaymentRetry;
import com.velvadex.velvadex.api.request.ATHotelRequest;
import com.velvadex.velvadex.api.request.ATHotelRoomRequest;
import com.velvadex.velvadex.api.request.ATMemberDetailsRequest;
import com.velvadex.velvadex.api.request.ATModifyPasswordRequest;
import com.velvadex.velvadex.api.request.ATOrderDetailRequest;
import com.velvadex.velvadex.api.request.ATOrderListRequest;
import com.velvadex.velvadex.api.request.ATOrderRequest;
import com.velvadex.velvadex.api.request.ATSecurityCodeRequest;
import com.velvadex.velvadex.api.request.ATTourRequest;
import com.velvadex.velvadex.api.request.ATUpdateMemberDetailsRequest;
import com.velvadex.velvadex.api.request.ATUpdateNickNameRequest;
import com.velvadex.velvadex.api.request.fht.ATFChangeRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTFlightHotelDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTHotelDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTOrderRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTPackageDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTTourDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTTourListRequest;
import com.velvadex.velvadex.api.request.fht.ATPriceRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonPayFinalizeRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonPayRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelDetailRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelHDetailRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelHRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightToChangeRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelDetailRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelTourCreateOrderRequest;
import com.velvadex.velvadex.api.request.person_center.ATPortraitRequest;
import com.velvadex.velvadex.api.request.tour.ATCreateOrderRequest;
import com.velvadex.velvadex.api.request.tour.ATTourConfirmReservationRequest;
import com.velvadex.velvadex.api.request.tour.ATTourFinalizeReservationRequest;
import com.velvadex.velvadex.api.request.tour.ATTourPickupListRequest;
import com.velvadex.velvadex.api.request.version_update.ATVersionCheckRequest;
import com.velvadex.velvadex.model.ATBannerResponse;
import com.velvadex.velvadex.model.ATBaseHotel;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.model.ATFilghtPayResult;
import com.velvadex.velvadex.model.ATFlightBook;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.ATFlightListResponse;
import com.velvadex.velvadex.model.ATFlightPassengerRes;
import com.velvadex.velvadex.model.ATFlightPayOrderDetailResponse;
import com.velvadex.velvadex.model.ATFlightPayReservation;
import com.velvadex.velvadex.model.ATHomeHotPlayResponse;
import com.velvadex.velvadex.model.ATHotelCancelOrdreRes;
import com.velvadex.velvadex.model.ATHotelCheckPaymentStatusRes;
import com.velvadex.velvadex.model.ATHotelComment;
import com.velvadex.velvadex.model.ATHotelDetail;
import com.velvadex.velvadex.model.ATHotelDetailFeature;
import com.velvadex.velvadex.model.ATHotelDetailRoomType;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.model.ATOrderDetail;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.ATVersionCheckResponse;
import com.velvadex.velvadex.model.fht.ATDetailPriceResponse;
import com.velvadex.velvadex.model.fht.ATFHTDetailResponse;
import com.velvadex.velvadex.model.fht.ATFHTHotelList;
import com.velvadex.velvadex.model.fht.ATFHTOrderResponse;
import com.velvadex.velvadex.model.fht.ATFHTTourDetail;
import com.velvadex.velvadex.model.fht.ATFHTTourListResponse;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayFinalizeRes;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayRes;
import com.velvadex.velvadex.model.flight_hotel.ATFlightChangeListResponse;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelCityResponse;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelHDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelOrderResponse;
import com.velvadex.velvadex.model.flight_hotel.ATHotelFlightOrderDetailRes;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourCreateOrder;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.model.tour.ATCreateOrder;
import com.velvadex.velvadex.model.tour.ATHotTour;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailRes;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.model.tour.ATTourDestCityNew;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourFinalizeReservationRes;
import com.velvadex.velvadex.model.tour.ATTourPayRes;
import com.velvadex.velvadex.model.tour.ATTourPickupList;
import com.velvadex.velvadex.model.tour.ATTourSearchPrice;
import com.velvadex.velvadex.model.hotellimit.ATATHotelLimitVipResponse;
import com.velvadex.velvadex.model.hoteltopic.ATHotelTopicResponse;
import com.velvadex.velvadex.tracking.TrackingRequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.tracking.TrackingDeviceInfo;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retrofit 接口
 */
public interface ATNetworkService {

    /**
     * Every method here posts to the same path, so neither path nor HTTP method tells operations
     * apart. Only the request payload and the ATAPIResponse type differ, and the interceptor in
     * RetrofitUtil sets the same Sign, Token, flag and userinfo values on all of
     * them.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> getObjectRequest(@Body ATAPIRequest request);

    /**
     * Takes a raw ATAPIRequest, so the compiler does not check which payload class is inside; the
     * data part is parsed as a list of ATSignIn records.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATSignIn>>> getSignInRequest(@Body ATAPIRequest request);

    /**
     * Parses into the same ATHotelTourHDetail type as getHotelTourHDetail, but accepts any raw
     * request instead of one typed to the hotel_tour detail payload.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelTourHDetail>> getPackageHotelRequest(@Body ATAPIRequest request);

    /**
     * The data part is expected to be a JSON array, bound element by element to ATCity.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATCity>>> getHotelHotCity(@Body ATAPIRequest request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATBaseHotel>>> getHotelList(@Body ATAPIRequest request);

    /**
     * Shares its response type with requestFHTFlightHotelDetail; only the payload class differs
     * between the two.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelDetailResponse>> requestFlightHotelDetail(@Body ATAPIRequest<ATFlightHotelDetailRequest> request);

    /**
     * The payload type is fully qualified because the simple name ATHotelDetailRequest is imported
     * from the hotel_tour package for getHotelTourHDetail, and the two classes are different.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelDetail>>> requestHotelDetail(@Body ATAPIRequest<com.velvadex.velvadex.api.request.ATHotelDetailRequest> request);

    /**
     * Room types come back as a list, one entry per ATHotelDetailRoomType in the response array.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelDetailRoomType>>> getHotelRoomType(@Body ATAPIRequest<ATHotelRoomRequest> request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelDetailFeature>>> requestHotelDetailFeature(@Body ATAPIRequest<ATHotelRequest> detailRequest);

    /**
     * Uses the same payload class as requestHotelDetail, so only the payload's contents can tell
     * the server which operation is meant; here the data part is parsed as hotel comments.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelComment>>> requestHotelDetailComment(@Body ATAPIRequest<com.velvadex.velvadex.api.request.ATHotelDetailRequest> detailRequest);

    /**
     * Returns a list of ATBookHotel, while hotelRePay below parses a single ATBookHotel, so
     * callers cannot share one handler for both without adapting the shape.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATBookHotel>>> hotelPayNormal(@Body ATAPIRequest<ATOrderRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATBookHotel>> hotelRePay(@Body ATAPIRequest<ATHotelPaymentRetry> rePayRequest);

    /**
     * The payment status check has its own request and response pair, separate from the two
     * booking calls above.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelCheckPaymentStatusRes>> hotelPayFinallize(@Body ATAPIRequest<ATHotelCheckPaymentStatusRequest> atAPIRequest);

    /**
     * getMemberdata and updateMemberdata both parse a List<ATMemberdetails>, so the same parsing
     * on the caller side serves both.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATMemberdetails>>> getMemberdata(@Body ATAPIRequest<ATMemberDetailsRequest> request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATMemberdetails>>> updateMemberdata(@Body ATAPIRequest<ATUpdateMemberDetailsRequest> request);

    /**
     * The data part is left as a generic Object, so no model type is bound for this call.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> modifyPassword(@Body ATAPIRequest<ATModifyPasswordRequest> request);

    /**
     * Orders come back as a list of ATOrderListRes filtered by whatever the ATOrderListRequest
     * payload carries.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATOrderListRes>>> getMemberOrderList(@Body ATAPIRequest<ATOrderListRequest> request);

    /**
     * 获取是否有红包接口
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<com.velvadex.velvadex.model.redenvelope.ATAllRedEnvelopeResponse>>> getAllReduction(@Body ATAPIRequest<com.velvadex.velvadex.api.request.redenvelope.ATAllRedEnvelopeRequest> pATAPIRequest);

    /**
     * Hotel order detail is parsed as a list even though one order is requested by the payload.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATOrderDetail>>> requestHotelOrederDetailData(@Body ATAPIRequest<ATOrderDetailRequest> request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelCancelOrdreRes>> requestHotelCancelOrederDetailData(@Body ATAPIRequest<ATHotelCancelOrderReq> request);

    /**
     * requestTourDetail, requestTourDetailPrice and getHotelTourDetail all take an ATTourRequest;
     * the payload's contents, not its class, decide whether details or a price search come back.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDetail>> requestTourDetail(@Body ATAPIRequest<ATTourRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourSearchPrice>> requestTourDetailPrice(@Body ATAPIRequest<ATTourRequest> atAPIRequest);

    /**
     * Creating a tour order returns an ATCreateOrder; the reservation step below takes its own
     * ATTourConfirmReservationRequest.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATCreateOrder>> createOrder(@Body ATAPIRequest<ATCreateOrderRequest> request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourPayRes>> hotelTourPay(@Body ATAPIRequest<ATTourConfirmReservationRequest> request);

    /**
     * Raw request type, so any payload compiles here; the response is bound to ATTourData.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourData>> getTourList(@Body ATAPIRequest request);

    /**
     * 请求专题页城市页面
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATHotelTopicResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelTopicResponse>> getHotelHotTopic(@Body ATAPIRequest pATAPIRequest);

    /**
     * 请求专题页Vip
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATATHotelLimitVipResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATATHotelLimitVipResponse>> getHotelVipLimit(@Body ATAPIRequest pATAPIRequest);

    /**
     * Finalizing a tour reservation has its own request and response types, distinct from
     * hotelTourPay.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourFinalizeReservationRes>> hotelTourFinalize(@Body ATAPIRequest<ATTourFinalizeReservationRequest> atAPIRequest);

    /**
     * Flight payment and its finalize call use separate payload and result types.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFilghtPayResult>> flightPay(@Body ATAPIRequest<ATFlightPayParametersRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightPayReservation>> flightPayFinalize(@Body ATAPIRequest<ATFlightReservationFinalizeRequest> atAPIRequest);

    /**
     * getFlightHotelCity and getFlightHotCity both take raw requests and differ only in the
     * response model they parse into.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelCityResponse>> getFlightHotelCity(@Body ATAPIRequest atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightCityResponse>> getFlightHotCity(@Body ATAPIRequest atAPIRequest);

    /**
     * Takes the same request type as getFHTHotelHList and parses the same response,
     * ATFHTHotelList (with starRatingList filled for the flight+hotel list).
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTHotelList>> getFlightHotelHList(@Body ATAPIRequest<ATFlightHotelHRequest> atAPIRequest);

    /**
     * Shares ATFlightHotelHDetail with getFHTHotelDetail; the payload classes differ.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelHDetail>> getFlightHotelHDetail(@Body ATAPIRequest<ATFlightHotelHDetailRequest> atAPIRequest);

    /**
     * getTourCity and getHotTourCity both parse ATTourDestCity from raw requests.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDestCity>> getTourCity(@Body ATAPIRequest atAPIRequest);

    /**
     * The ATCommonPayRequest and ATCommonPayFinalizeRequest payloads come from the shared
     * flight_hotel request package.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATCommonPayRes>> flightHotelPay(@Body ATAPIRequest<ATCommonPayRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATCommonPayFinalizeRes>> flightHotelPayFinalize(@Body ATAPIRequest<ATCommonPayFinalizeRequest> atAPIRequest);

    /**
     * The flight search payload is an ATFlightTicketRequest and the results arrive wrapped in one
     * ATFlightListResponse rather than a bare list.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightListResponse>> requestFlightList(@Body ATAPIRequest<ATFlightTicketRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotTour>> getHotTourList(@Body ATAPIRequest atAPIRequest);

    /**
     * Passenger service data is requested with ATFlightPassengerReq and parsed into
     * ATFlightPassengerRes.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightPassengerRes>> requestFlightServiceData(@Body ATAPIRequest<ATFlightPassengerReq> request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATSearchOrderDetailRes>> getHotelTourOrderDetail(@Body ATAPIRequest<ATAllOrderDetailRequest> request);

    /**
     * Booking a flight posts an ATFlightReservationWapRequest and parses the booking as
     * ATFlightBook.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightBook>> requestFlightOrder(@Body ATAPIRequest<ATFlightReservationWapRequest> request);

    /**
     * Takes the same ATFlightPayOrderDetailRequest as getFlightHotelOrderDetail but parses the
     * flight-only detail model.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightPayOrderDetailResponse>> requestFlightOrederDetailData(@Body ATAPIRequest<ATFlightPayOrderDetailRequest> request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATBannerResponse>> getBanner(@Body ATAPIRequest<ATBannerRequest> atAPIRequest);

    /**
     * Raw request; common travellers come back as a list.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATCommonTraveller>>> getTraveller(@Body ATAPIRequest request);

    /**
     * requestFlightListChange and requestFHTFlightListChange share ATFlightChangeListResponse but
     * take different payload classes.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightChangeListResponse>> requestFlightListChange(@Body ATAPIRequest<ATFlightToChangeRequest> request);

    /**
     * sendCode, bindPhone and modifyNickName leave the data part untyped as Object.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> sendCode(@Body ATAPIRequest<ATSecurityCodeRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> bindPhone(@Body ATAPIRequest<ATBindPhoneRequest> atAPIRequest);

    /**
     * The portrait upload response is parsed as a list of ATPortraitModel.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATPortraitModel>>> uploadPortrait(@Body ATAPIRequest<ATPortraitRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> modifyNickName(@Body ATAPIRequest<ATUpdateNickNameRequest> atAPIRequest);

    /**
     * Uses the hotel_tour ATHotelDetailRequest imported by simple name, not the api.request class
     * used by requestHotelDetail.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelTourHDetail>> getHotelTourHDetail(@Body ATAPIRequest<ATHotelDetailRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDetail>> getHotelTourDetail(@Body ATAPIRequest<ATTourRequest> atAPIRequest);

    /**
     * Creates a hotel and tour order from ATHotelTourCreateOrderRequest; the result model is
     * ATHotelTourCreateOrder.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelTourCreateOrder>> createHotelTourOrder(@Body ATAPIRequest<ATHotelTourCreateOrderRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTTourListResponse>> requestFHTTourList(@Body ATAPIRequest<ATFHTTourListRequest> atAPIRequest);

    /**
     * The booking number for the combined package comes back inside ATFHTOrderResponse.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTOrderResponse>> getFHTBookingNumber(@Body ATAPIRequest<ATFHTOrderRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTDetailResponse>> requestFHTDetail(@Body ATAPIRequest<ATFHTPackageDetailRequest> atAPIRequest);

    /**
     * Price detail for the combined package uses ATPriceRequest, a separate payload from
     * requestFHTDetail.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATDetailPriceResponse>> requestFHTPriceDetail(@Body ATAPIRequest<ATPriceRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelDetailResponse>> requestFHTFlightHotelDetail(@Body ATAPIRequest<ATFHTFlightHotelDetailRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightChangeListResponse>> requestFHTFlightListChange(@Body ATAPIRequest<ATFChangeRequest> request);

    /**
     * getCountryInfo parses a list of ATCountryModel from a raw request, while getCountry below
     * parses one ATNewCountryResponse from a typed request.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATCountryModel>>> getCountryInfo(@Body ATAPIRequest atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATNewCityResponse>> getCity(@Body ATAPIRequest<ATNewCityRequest> pATAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATNewCountryResponse>> getCountry(@Body ATAPIRequest<ATNewCountryRequest> pATAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATPlayerRecommendResponse>> getPlayerRecommend(@Body ATAPIRequest<ATHomePlayerRecommend> homePlayerRecommendATAPIRequest);

    /**
     * Has the same payload and response types as getFlightHotelHList.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTHotelList>> getFHTHotelHList(@Body ATAPIRequest<ATFlightHotelHRequest> flightHotelHRequestATAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelHDetail>> getFHTHotelDetail(@Body ATAPIRequest<ATFHTHotelDetailRequest> fhtHotelDetailRequestATAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourPickupList>> getPickUpList(@Body ATAPIRequest<ATTourPickupListRequest> tourPickupListATAPIRequest);

    /**
     * Version information arrives as a list of ATVersionCheckResponse.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATVersionCheckResponse>>> requestVersionUpdateInfo(@Body ATAPIRequest<ATVersionCheckRequest> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelFlightOrderDetailRes>> getFlightHotelOrderDetail(@Body ATAPIRequest<ATFlightPayOrderDetailRequest> atAPIRequest);

    /**
     * Tracking events post a TrackingRequestBody and the data part is read as a plain String.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<String>> sendTracking(@Body ATAPIRequest<TrackingRequestBody> atAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHomeHotPlayResponse>> getHotPlay(@Body ATAPIRequest<ATHomeHotPlay> aTAPIRequest);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTTourDetail>> requestTourDetailFHT(@Body ATAPIRequest<ATFHTTourDetailRequest> atAPIRequest);

    /**
     * Raw request, unlike getFHTBookingNumber, which has a typed payload.
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelOrderResponse>> getFlightHotelBookingNumber(@Body ATAPIRequest request);

    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDestCity>> getHotTourCity(@Body ATAPIRequest request);

    /**
     * 获取跟团游城市列表
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATTourDestCityNew>> 跟团游搜索城市列表在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDestCityNew>> getHotTourCityNew(@Body ATAPIRequest pATAPIRequest);

/**
 * Retrofit Factory
 */
public class Factory {

    /**
     * Builds a new Retrofit instance and a new OkHttpClient on each call, so every service
     * returned here has its own client and connection pool; callers that keep one service share
     * that client.
     */
    public static ATNetworkService create() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetWorkUtils.getInstance().getHostName())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(RetrofitUtil.getInstance().genericClient())
                .build();

        // Retrofit returns a dynamic proxy that implements each annotated method of the interface.
        return retrofit.create(ATNetworkService.class);
    }

}

/**
 * 自定义 http 头部信息
 */
public class RetrofitUtil {

    /**
     * Header names the interceptor uses for the sign, token, encryption flag and device info
     * values.
     */
    private static final String SIGN = "Sign";
    private static final String TOKEN = "Token";
    private static final String FLAG = "flag";
    private static final String USER_INFO = "userinfo"; // 用户信息
    /**
     * Value sent in the flag header on every request.
     */
    private static final String ENCRYPTION = "1";
    private static final String NO_ENCRYPTION = "0";
    /**
     * Created eagerly when the class loads, so the null check in getInstance normally finds it
     * already set.
     */
    private static RetrofitUtil retrofitUtil = new RetrofitUtil();
    /**
     * Built once by the first getUserInfo call, then reused for every later request for the life
     * of the process.
     */
    private static TrackingDeviceInfo info;

    private RetrofitUtil() {
    }

    /**
     * Returns the single shared instance.
     */
    public static RetrofitUtil getInstance() {
        if (retrofitUtil == null) {
            retrofitUtil = new RetrofitUtil();
        }
        return retrofitUtil;
    }

    /**
     * 返回一个添加了自定义头部信息的 OkHttpClient 对象
     *
     * @return 一个 OkHttpClient 对象
     */
    final OkHttpClient genericClient() {
        // Each call returns a new client with its own interceptor. Connect, read and write
        // timeouts are each 60000 ms, which is 60 seconds per phase.
        return new OkHttpClient().newBuilder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // Starts from the outgoing request, so its URL, method and body carry
                        // over, and only headers are added.
                        Request.Builder builder = chain.request().newBuilder();
                        // The cast requires every request body to be an ATRequestBody. A request
                        // without a body, or with another body type, would throw here before any
                        // header is set.
                        ATRequestBody body = (ATRequestBody) chain.request().body();
                        // OkHttp rejects a null header value, so getSignValue and getTokenValue
                        // must return non-null strings.
                        builder.addHeader(SIGN, body.getSignValue());
                        builder.addHeader(TOKEN, body.getTokenValue());
                        // The flag header is always the encrypted value here; the other constant
                        // is not sent by this interceptor.
                        builder.addHeader(FLAG, ENCRYPTION);
                        // Serializes the cached device info to JSON on each request. If
                        // serialization fails, the header value is an empty string.
                        builder.addHeader(USER_INFO, getUserInfo());
                        AppLog.debug("request_e_head = " + SIGN + ":" + body.getSignValue());
                        // The log line shows asterisks in place of the token value.
                        AppLog.debug("request_e_head = " + TOKEN + ":" + "***");
                        AppLog.debug("request_e_head = " + FLAG + ":" + "true");
                        Request request = builder.build();
                        AppLog.debug("request.url = " + request.url().url());
                        // The rebuilt request goes on down the chain, and the response returns to
                        // Retrofit unchanged.
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * Fills the static TrackingDeviceInfo on first use from the application context, AppUtils and
     * DeviceIdentifier. Later calls only serialize the cached object, so any device or app change
     * after that point is not reflected.
     */
    final String getUserInfo() {
        if (info == null) {
            info = new TrackingDeviceInfo();
            // Requires ATApplication to have its context ready, because the channel string
            // resource is read through it.
            info.setChannel(ATApplication.getAppContext().getString(R.string.channel));
            info.setLanguage(AppUtils.getAppVersion(ATApplication.getAppContext()).getLanguage());
            info.setDeviceModel(AppUtils.getUmengChannel());
            info.setDeviceId(DeviceIdentifier.getInstance().deviceId);
            info.setOsVersion(DeviceIdentifier.getInstance().model);
            info.setNetworkType(DeviceIdentifier.getInstance().osVersion);
            info.setAppVersion(AppUtils.getAppVersion(ATApplication.getAppContext()).getAppVersion());
            info.setOsVersion(AppUtils.getAppVersion(ATApplication.getAppContext()).getOsVersion());
        }
        // Starts empty, so a failed serialization still yields a non-null header value.
        String str = "";
        try {
            // fastjson writes the TrackingDeviceInfo's readable properties as a JSON object
            // string.
            str = JSON.toJSONString(info);
        } catch (Exception e) {
            // Failure is only logged; the request still goes out with the empty value.
            AppLog.errorWithException(e.getLocalizedMessage(), e);
        }
        try {
            // Encodes the JSON as UTF-8 bytes and decodes them back as UTF-8.
            return new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If that step throws, the string from the serialization step is returned as is.
            e.printStackTrace();
        }
        return str;
    }

}
}
