package com.velvadex.velvadex.api.apiservice;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATIsHavePromotionInfoReq;
import com.velvadex.velvadex.api.request.ATAPIRequest;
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
import com.velvadex.velvadex.api.request.ATPromotionInfoRequest;
import com.velvadex.velvadex.api.request.ATSecurityCodeRequest;
import com.velvadex.velvadex.api.request.ATTourRequest;
import com.velvadex.velvadex.api.request.ATUpdateMemberDetailsRequest;
import com.velvadex.velvadex.api.request.ATUpdateNickNameRequest;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCityRequest;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCountryRequest;
import com.velvadex.velvadex.api.request.fht.ATFChangeRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTFlightHotelDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTHotelDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTOrderRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTPackageDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTTourListRequest;
import com.velvadex.velvadex.api.request.fht.ATPriceRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonPayFinalizeRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonPayRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelDetailRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelHDetailRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelHRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightToChangeRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATGetPaymentTypeRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelDetailRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelTourCreateOrderRequest;
import com.velvadex.velvadex.api.request.person_center.ATPortraitRequest;
import com.velvadex.velvadex.api.request.redenvelope.ATAllRedEnvelopeRequest;
import com.velvadex.velvadex.api.request.redenvelope.ATProductRedEnvelopeRequest;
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
import com.velvadex.velvadex.model.ATHomePageHotTopic;
import com.velvadex.velvadex.model.ATHomeProductResponse;
import com.velvadex.velvadex.model.ATHotDestinationResponse;
import com.velvadex.velvadex.model.ATHotelCancelOrdreRes;
import com.velvadex.velvadex.model.ATHotelCheckPaymentStatusRes;
import com.velvadex.velvadex.model.ATHotelComment;
import com.velvadex.velvadex.model.ATHotelDetail;
import com.velvadex.velvadex.model.ATHotelDetailFeature;
import com.velvadex.velvadex.model.ATHotelDetailRoomType;
import com.velvadex.velvadex.model.ATHotelDetailRooms;
import com.velvadex.velvadex.model.ATIsHavePromotionInfoRes;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.model.ATOrderDetail;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.ATPanicBuyResponse;
import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.model.ATPromotionInfoRes;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.ATVersionCheckResponse;
import com.velvadex.velvadex.model.cityandcountry.ATNewCityResponse;
import com.velvadex.velvadex.model.cityandcountry.ATNewCountryResponse;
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
import com.velvadex.velvadex.model.flight_hotel.ATGetPaymentTypeRes;
import com.velvadex.velvadex.model.flight_hotel.ATHotelFlightOrderDetailRes;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourCreateOrder;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.model.hotellimit.ATATHotelLimitVipResponse;
import com.velvadex.velvadex.model.hoteltopic.ATHotelTopicResponse;
import com.velvadex.velvadex.model.person_center.ATImageVerificationCode;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.model.redenvelope.ATAllRedEnvelopeResponse;
import com.velvadex.velvadex.model.redenvelope.ATRedEnvelope;
import com.velvadex.velvadex.model.tour.ATCreateOrder;
import com.velvadex.velvadex.model.tour.ATHotTour;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailRes;
import com.velvadex.velvadex.model.tour.ATTourData;
import com.velvadex.velvadex.model.tour.ATTourDestCityNew;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourFinalizeReservationRes;
import com.velvadex.velvadex.model.tour.ATTourPayRes;
import com.velvadex.velvadex.model.tour.ATTourPickupList;
import com.velvadex.velvadex.model.tour.ATTourSearchPrice;
import com.velvadex.common.tracking.tracktrigger.ATTrackingRequest;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * retrofit网络请求接口
 */
public interface ATNetworkService {

    /**
     * 获取个人中心用户信息
     *
     * @param pATAPIRequest 传送request
     * @return rx.Observable<ATAPIResponse<List<ATMemberdetails>>> 个人中心用户信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATMemberdetails>>> getMemberdata(@Body ATAPIRequest<ATMemberDetailsRequest> pATAPIRequest);

    /**
     * 更新个人中心用户信息
     *
     * @param pATAPIRequest 传送request
     * @return rx.Observable<ATAPIResponse<List<ATMemberdetails>>> 是否提交成功在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATMemberdetails>>> updateMemberdata(@Body ATAPIRequest<ATUpdateMemberDetailsRequest> pATAPIRequest);

    /**
     * 获取旅客信息数据
     *
     * @return rx.Observable<ATAPIResponse<List<ATCommonTraveller>>> 旅客信息数据在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATCommonTraveller>>> getTraveller(@Body ATAPIRequest request);

    /**
     * 删除常用旅客
     *
     * @return ATAPIResponse<Object>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> deleteTravellerCard(@Body ATAPIRequest request);

    /**
     * 获取热门国家地区
     *
     * @param pATAPIRequest 传递参数
     * @return 热门国家地区数据返回
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotDestinationResponse>> getHotDestination(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取热门酒店
     *
     * @param pATAPIRequest 传递参数
     * @return 热门酒店数据返回
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATBaseHotel>>> getHotelList(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取酒店房型
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATHotelDetailRoomType>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelDetailRoomType>>> getHotelRoomType(@Body ATAPIRequest<ATHotelRoomRequest> pATAPIRequest);

    /**
     * 获取酒店详情
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATHotelDetail>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelDetail>>> requestHotelDetail(@Body ATAPIRequest<com.velvadex.velvadex.api.request.ATHotelDetailRequest> pATAPIRequest);

    /**
     * 获取酒店评论
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATHotelComment>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelComment>>> requestHotelDetailComment(@Body ATAPIRequest<com.velvadex.velvadex.api.request.ATHotelDetailRequest> pATAPIRequest);

    /**
     * 获取酒店设施
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATHotelDetailFeature>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelDetailFeature>>> requestHotelDetailFeature(@Body ATAPIRequest<ATHotelRequest> pATAPIRequest);

    /**
     * 获取酒店房间列表
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATHotelDetailRooms>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATHotelDetailRooms>>> requestHotelDetailRoomList(@Body ATAPIRequest<com.velvadex.velvadex.api.request.ATHotelDetailRequest> pATAPIRequest);

    /**
     * 获取创建订单结果
     *
     * @param pATAPIRequest 创建订单request
     * @return rx.Observable<ATAPIResponse < ATCreateOrder>> 创建订单结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATCreateOrder>> createOrder(@Body ATAPIRequest<ATCreateOrderRequest> pATAPIRequest);

    /**
     * 获取订单列表信息
     *
     * @param pATAPIRequest request
     * @return rx.Observable<ATAPIResponse<List<ATOrderListRes>>> 响应信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATOrderListRes>>> getMemberOrderList(@Body ATAPIRequest<ATOrderListRequest> pATAPIRequest);

    /**
     * 获取订单流程
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<ATHomeProductResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHomeProductResponse>> getInternationnalProducte(@Body ATAPIRequest<String> pATAPIRequest);

    /**
     * 获取今日热门网络请求
     *
     * @param pATAPIRequest 网络请求体
     * @return 网络请求信息
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotTour>> getHotTourList(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取机票搜索结果
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<ATFlightListResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightListResponse>> requestFlightList(@Body ATAPIRequest<ATFlightTicketRequest> pATAPIRequest);

    /**
     * 获取会员登陆数据
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATSignIn>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATSignIn>>> getSignInRequest(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取手机号登陆数据
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATSignIn>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATSignIn>>> getPhoneCodeLoginRequest(@Body ATAPIRequest pATAPIRequest);

    /**
     * 更新昵称
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<Object>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> modifyNickName(@Body ATAPIRequest<ATUpdateNickNameRequest> pATAPIRequest);

    /**
     * 更新修改密码数据
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<Object>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> modifyPassword(@Body ATAPIRequest<ATModifyPasswordRequest> pATAPIRequest);

    /**
     * 上传头像
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<List<ATPortraitModel>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATPortraitModel>>> uploadPortrait(@Body ATAPIRequest<ATPortraitRequest> pATAPIRequest);

    /**
     * 获取图片验证码
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<ATImageVerificationCode>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATImageVerificationCode>> getImageVerificationCode(@Body ATAPIRequest pATAPIRequest);

    /**
     * 短信验证码
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<Object>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> sendCode(@Body ATAPIRequest<ATSecurityCodeRequest> pATAPIRequest);

    /**
     * 验证手机号是否已经注册
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<Object>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> judgePhoneHaveRegister(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取机票目的地城市
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFlightCityResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightCityResponse>> getFlightHotCity(@Body ATAPIRequest pATAPIRequest);

    /**
     * 机票的首选秀
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATBannerResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATBannerResponse>> getBanner(@Body ATAPIRequest<ATBannerRequest> pATAPIRequest);

    /**
     * 机票预定接口
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFlightBook>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightBook>> requestFlightOrder(@Body ATAPIRequest<ATFlightReservationWapRequest> pATAPIRequest);

    /**
     * 获得机票订单详情
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFlightPayOrderDetailResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightPayOrderDetailResponse>> requestFlightOrederDetailData(@Body ATAPIRequest<ATFlightPayOrderDetailRequest> pATAPIRequest);

    /**
     * 获得机票订单里的乘客全称
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFlightPassengerRes>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightPassengerRes>> requestFlightServiceData(@Body ATAPIRequest<ATFlightPassengerReq> pATAPIRequest);

    /**
     * 预定机票付款接口
     *
     * @param pATAPIRequest 请求
     * @return ATAPIResponse<ATFlightPayReservation>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightPayReservation>> flightPayFinalize(@Body ATAPIRequest<ATFlightReservationFinalizeRequest> pATAPIRequest);

    /**
     * 获取机票支付结果
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse < ATFilghtPayResult>> 支付结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFilghtPayResult>> flightPay(@Body ATAPIRequest<ATFlightPayParametersRequest> pATAPIRequest);

    /**
     * 请求版本更新数据
     *
     * @param pATAPIRequest 请求
     * @return ATAPIResponse<List<ATVersionCheckResponse>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATVersionCheckResponse>>> requestVersionUpdateInfo(@Body ATAPIRequest<ATVersionCheckRequest> pATAPIRequest);

    /**
     * 请求机酒详情数据
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFlightHotelDetailResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelDetailResponse>> requestFlightHotelDetail(@Body ATAPIRequest<ATFlightHotelDetailRequest> pATAPIRequest);

    /**
     * 请求FHT详情数量数据
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFHTDetailResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTDetailResponse>> requestFHTDetail(@Body ATAPIRequest<ATFHTPackageDetailRequest> pATAPIRequest);

    /**
     * 请求改签航班信息
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFlightChangeListResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightChangeListResponse>> requestFlightListChange(@Body ATAPIRequest<ATFlightToChangeRequest> pATAPIRequest);

    /**
     * 请求FHT改签航班搜索
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFlightChangeListResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightChangeListResponse>> requestFHTFlightListChange(@Body ATAPIRequest<ATFChangeRequest> pATAPIRequest);

    /**
     * 请求FHT详情价格数据
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATDetailPriceResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATDetailPriceResponse>> requestFHTPriceDetail(@Body ATAPIRequest<ATPriceRequest> pATAPIRequest);

    /**
     * 请求FHT旅游
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATFHTTourListResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTTourListResponse>> requestFHTTourList(@Body ATAPIRequest<ATFHTTourListRequest> pATAPIRequest);

    /**
     * 请求获取热玩接口
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATHomeHotPlayResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHomeHotPlayResponse>> getHotPlay(@Body ATAPIRequest<ATHomeHotPlay> pATAPIRequest);

    /**
     * 请求星级榜单接口
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATPlayerRecommendResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATPlayerRecommendResponse>> getPlayerRecommend(@Body ATAPIRequest<ATHomePlayerRecommend> pATAPIRequest);

    /**
     * 请求专题接口
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATHomePageHotTopic>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHomePageHotTopic>> getHomeHotHotel(@Body ATAPIRequest pATAPIRequest);

    /**
     * 请求抢购产品接口
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<ATPanicBuyResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATPanicBuyResponse>> getPanicBuy(@Body ATAPIRequest pATAPIRequest);

    /**
     * 请求专题城市列表
     *
     * @param pATAPIRequest request
     * @return ATAPIResponse<List<ATCity>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATCity>>> getHotelHotCity(@Body ATAPIRequest pATAPIRequest);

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
     * 请求获取打包酒店详情
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATHotelTourHDetail>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelTourHDetail>> getPackageHotelRequest(@Body ATAPIRequest pATAPIRequest);

    /**
     * 请求获取酒店+旅游的酒店详情
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATHotelTourHDetail>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelTourHDetail>> getHotelTourHDetail(@Body ATAPIRequest<ATHotelDetailRequest> pATAPIRequest);

    /**
     * 请求获取酒店+旅游的旅游详情
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATTourDetail>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDetail>> getHotelTourDetail(@Body ATAPIRequest<ATTourRequest> pATAPIRequest);

    /**
     * 获取机酒热门城市数据
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFlightHotelCityResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelCityResponse>> getFlightHotelCity(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取机酒h数据列表
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFHTHotelList >
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTHotelList>> getFlightHotelHList(@Body ATAPIRequest<ATFlightHotelHRequest> pATAPIRequest);

    /**
     * 获取机酒h详情
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFlightHotelHDetail >
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelHDetail>> getFlightHotelHDetail(@Body ATAPIRequest<ATFlightHotelHDetailRequest> pATAPIRequest);

    /**
     * 获取机酒booking number
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFlightHotelOrderResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelOrderResponse>> getFlightHotelBookingNumber(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取机酒订单详情
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATHotelFlightOrderDetailRes >
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelFlightOrderDetailRes>> getFlightHotelOrderDetail(@Body ATAPIRequest<ATFlightPayOrderDetailRequest> pATAPIRequest);

    /**
     * 获取FHT机酒详情
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFlightHotelDetailResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelDetailResponse>> requestFHTFlightHotelDetail(@Body ATAPIRequest<ATFHTFlightHotelDetailRequest> pATAPIRequest);

    /**
     * 获取FHT酒店列表
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFHTHotelList >
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTHotelList>> getFHTHotelHList(@Body ATAPIRequest<ATFlightHotelHRequest> pATAPIRequest);

    /**
     * 获取FHT酒店详情
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFlightHotelHDetail>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFlightHotelHDetail>> getFHTHotelDetail(@Body ATAPIRequest<ATFHTHotelDetailRequest> pATAPIRequest);

    /**
     * 获取FHT booking number
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFHTOrderResponse>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTOrderResponse>> getFHTBookingNumber(@Body ATAPIRequest<ATFHTOrderRequest> pATAPIRequest);

    /**
     * 获取是否有红包接口
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<List<ATAllRedEnvelopeResponse>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATAllRedEnvelopeResponse>>> getAllReduction(@Body ATAPIRequest<ATAllRedEnvelopeRequest> pATAPIRequest);

    /**
     * 获取具体的红包接口
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<List<ATRedEnvelope>>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATRedEnvelope>>> getProductReduction(@Body ATAPIRequest<ATProductRedEnvelopeRequest> pATAPIRequest);

    /**
     * 绑定手机号
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<Object>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> bindPhone(@Body ATAPIRequest<ATBindPhoneRequest> pATAPIRequest);


    /**
     * 请求FHT打包旅游报价搜索
     *
     * @param pATAPIRequest
     * @return ATAPIResponse<ATFHTTourDetail>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATFHTTourDetail>> requestTourDetailFHT(@Body ATAPIRequest pATAPIRequest);

    /**
     * 请求旅游详情
     *
     * @param pATAPIRequest 请求体
     * @return ATAPIResponse<ATTourDetail>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDetail>> requestTourDetail(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取跟团游城市列表
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATTourDestCityNew>> 跟团游搜索城市列表在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDestCityNew>> getHotTourCityNew(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取跟团游城市列表
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATTourDestCityNew>> 跟团游搜索城市列表在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDestCityNew>> getTourCity(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取跟团游搜索列表
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATTourData>> 搜索列表在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourData>> getTourList(@Body ATAPIRequest pATAPIRequest);


    /**
     * 发送通用请求
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<Object>> 返回结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<Object>> getObjectRequest(@Body ATAPIRequest pATAPIRequest);


    /**
     * 请求接送信息
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATTourPickupList>> 接送信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourPickupList>> getPickUpList(@Body ATAPIRequest<ATTourPickupListRequest> pATAPIRequest);

    /**
     * 请求旅游金额
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATTourSearchPrice>> 旅游金额在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourSearchPrice>> requestTourDetailPrice(@Body ATAPIRequest<ATTourRequest> pATAPIRequest);

    /**
     * FHT旅游目的地接口
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATTourDestCityNew>> 目的地信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourDestCityNew>> getHotTourCity(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取国家信息
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<List<ATCountryModel>>> 国家信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATCountryModel>>> getCountryInfo(@Body ATAPIRequest pATAPIRequest);

    /**
     * 获取城市
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATNewCityResponse>> 城市信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATNewCityResponse>> getCity(@Body ATAPIRequest<ATNewCityRequest> pATAPIRequest);

    /**
     * 获取国家
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATNewCountryResponse>> 国家信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATNewCountryResponse>> getCountry(@Body ATAPIRequest<ATNewCountryRequest> pATAPIRequest);



    /* common pay API */

    /**
     * 获取酒店支付类型
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<List<ATGetPaymentTypeRes>>> 支付类型在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATGetPaymentTypeRes>>> getPaymentType(@Body ATAPIRequest<ATGetPaymentTypeRequest> pATAPIRequest);

    /**
     * 判断新用户是否有促销信息
     *
     * @param pATAPIRequest 传送request
     * @return rx.Observable<ATAPIResponse<List<ATIsHavePromotionInfoRes>>> 促销信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATIsHavePromotionInfoRes>>> getPromotionSwitches(@Body ATAPIRequest<ATIsHavePromotionInfoReq> pATAPIRequest);

    /**
     * 获取优惠信息
     *
     * @param pATAPIRequest 传送request
     * @return rx.Observable<ATAPIResponse<ATPromotionInfoRes>> 优惠信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATPromotionInfoRes>> getPromotionInfo(@Body ATAPIRequest<ATPromotionInfoRequest> pATAPIRequest);

    /**
     * 获取订单详情
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<List<ATOrderDetail>>> 订单详情在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATOrderDetail>>> requestHotelOrederDetailData(@Body ATAPIRequest<ATOrderDetailRequest> pATAPIRequest);

    /**
     * 取消酒店订单
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATHotelCancelOrdreRes>> 取消结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelCancelOrdreRes>> requestHotelCancelOrederDetailData(@Body ATAPIRequest<ATHotelCancelOrderReq> pATAPIRequest);

    /**
     * 判断酒店是否有效
     *
     * @param pATAPIRequest
     * @return rx.Observable<ATAPIResponse<ATHotelCheckPaymentStatusRes>> 返回结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelCheckPaymentStatusRes>> hotelPayFinallize(@Body ATAPIRequest<ATHotelCheckPaymentStatusRequest> pATAPIRequest);

    /**
     *  正常预定通道
     *
     * @param pATAPIRequest
     * @return rx.Observable<ATAPIResponse<List<ATBookHotel>>> 返回结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<List<ATBookHotel>>> hotelPayNormal(@Body ATAPIRequest<ATOrderRequest> pATAPIRequest);


    /**
     * 预定异常通道
     *
     * @param pATAPIRequest
     * @return rx.Observable<ATAPIResponse<ATBookHotel>> 返回结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATBookHotel>> hotelRePay(@Body ATAPIRequest<ATHotelPaymentRetry> pATAPIRequest);

    /**
     * 旅游确认预定
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse < ATTourFinalizeReservationRes>> 预订信息在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourFinalizeReservationRes>> hotelTourFinalize(@Body ATAPIRequest<ATTourFinalizeReservationRequest> pATAPIRequest);

    /**
     * 跟团游支付
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse < ATTourPayRes>> 支付结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATTourPayRes>> hotelTourPay(@Body ATAPIRequest<ATTourConfirmReservationRequest> pATAPIRequest);

    /**
     * 创建酒店+旅游订单
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATHotelTourCreateOrder>> 创建订单结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATHotelTourCreateOrder>> createHotelTourOrder(@Body ATAPIRequest<ATHotelTourCreateOrderRequest> pATAPIRequest);

    /**
     * 发送埋点数据
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<String>> 返回结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<String>> sendTracking(@Body ATAPIRequest<ATTrackingRequest> pATAPIRequest);


    /**
     * 机酒购买产品选择的支付方式
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATCommonPayRes>> 方法名 ，参数在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATCommonPayRes>> flightHotelPay(@Body ATAPIRequest<ATCommonPayRequest> pATAPIRequest);


    /**
     * 机酒支付确认
     *
     * @param pATAPIRequest 请求体
     * @return rx.Observable<ATAPIResponse<ATCommonPayFinalizeRes>> 支付确认结果在此字段中
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATCommonPayFinalizeRes>> flightHotelPayFinalize(@Body ATAPIRequest<ATCommonPayFinalizeRequest> pATAPIRequest);

    /**
     * 通过bookNo来获取订单的详情
     * @param pATAPIRequest
     * @return ATAPIResponse<ATSearchOrderDetailRes>
     */
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<ATSearchOrderDetailRes>> getHotelTourOrderDetail(@Body ATAPIRequest<ATAllOrderDetailRequest> pATAPIRequest);

}
