/*
 * Maps each backend service call the app makes to a fixed eight-digit string code, and toString
 * returns that code, so concatenating a constant or passing it to String.valueOf yields the code
 * rather than the constant name. Codes cluster by leading digits next to the product area in the
 * constant names; for example, HOTEL_LIST, HOTEL_PAY and HOTEL_DETAIL start with 101, the TOUR_
 * calls with 201, the FLIGHT_ calls with 301 and the member and traveller calls with 701.
 * Declaration order does not follow code order, so ordinal() has no meaning for the backend.
 */
package com.velvadex.velvadex.api;

public enum ATAPICode {

    /**
     * HOTEL_ATTRACTIONS_CITY_LIST uses the 401 prefix shared with hotel-plus-tour calls such as
     * HOTEL_TOUR_PAY, not the 101 prefix of the plain hotel calls.
     */
    HOTEL_ATTRACTIONS_CITY_LIST("40100001"),
    FLIGHT_LIST("30100001"),
    FLIGHT_PAY("30100004"),
    FLIGHT_PAY_RESERVATION("30100009"),
    FLIGHT_ORDER_DETAIL("30100006"),
    FLIGHT_ORDER_LIST("30100007"),

    HOTEL_LIST("10100001"),
    HOTEL_PAY("10100006"),
    HOTEL_ORDER_RETRY("10100008"),
    //获取酒店详情
    HOTEL_DETAIL("10100002"),
    //获取酒店评论
    HOTEL_COMMENT("10100005"),
    //获取酒店信息（获取酒店 简称，全称，地址，政策，配套设施，服务）
    HOTEL_INFO("10100003"),
    //获取酒店房型信息和图集
    HOTEL_ROOM_TYPE("10100004"),

    MEMBER_DETAIL("70100005"),
    BIND_MOBILE("70100010"),
    UPDATE_MEMBER_DETAIL("70100009"),

    FLIGHT_ORDER_CHECK("30100003"),
    FLIGHT_ORDER("30100002"),

    REQUEST_SECURITY_CODE("70100002"),
    SIGN_UP_CODE("70100003"),
    SIGN_IN_CODE("70100001"),
    UPDATE_NICKNAME("70100011"),
    CHANGE_PASSWORD_CODE("70100007"),
    UN_SIGN_IN_BACK_PASSWORD_CODE("70100006"),
    HOTEL_ORDER_DETAIL("10100007"),

    //旅游者

    TRAVELLER_CODE("70100015"),
    INSERT_TRAVELLER_CODE("70100012"),
    UPDATE_TRAVELLER_CODE("70100013"),
    DELETE_TRAVELLER_CODE("70100014"),


    //国内热门城市
    NATIVE_HOT_CITY("10100013"),
    //国外热门城市
    INTERNATIONAL_HOT_CITY("10100012"),
    //城市列表（新版城市选择）
    CITY_INFO_NEW_CODE("10100014"),
    //酒店专题详情
    HOTEL_HOT_TOPIC_INFO("10100015"),
    //酒店限时抢购/会员专享
    HOTEL_LIMIT_VIP_INFO("10100016"),
    //查询景区的城市列表：TOUR_CITY_CODE
    TOUR_CITY_CODE("20100001"),
    //查询指定城市的景区列表：TOUR_LIST_CODE
    TOUR_LIST_CODE("20100002"),

    //广告：BANNER_CODE
    BANNER_CODE("80100001"),
    //首页推荐
    HOME_PLAYER_RECOMMEND("80100002"),
    //订单预定确认
    FINALIZE_RESERVATION("20100009"),
    //订单预定确认
    HTFINALIZE_RESERVATION("40100005"),
    //加载预订 LOAD_RESERVATION
    LOAD_RESERVATION("20100010"),
    //查询指定景区信息#景区详情
    TOUR_DETAIL("20100003"),
    //根据景区查询门票#门票包：TOUR_PACKAGE
    TOUR_PACKAGE("20100006"),
    //创建景区产品购买订单
    CREATE_TOUR_ORDER("20100007"),
    //查询景区指定車点
    TOUR_PICKUP("20100004"),
    //根据赠送券码查询订单：HOTEL_TOUR_DETAIL
    HOTEL_TOUR_DETAIL("40100008"),
    //指定城市获取酒店卡产品门票详情：HOTEL_TOUR_DETAILS
    HOTEL_TOUR_DETAILS("40100002"),
    //指定城市获取酒店卡产品门票列表：HOTEL_TOUR_LIST
    HOTEL_TOUR_LIST("40100007"),
    //订单支付
    HOTEL_TOUR_PAY("40100003"),

    //当季热玩
    HOME_HOT_PLAY("80100003"),

    //行程线路
    HOME_ABROAD_TICKT("80100007"),

    //门票热门城市code
    HOT_TOUR_CODE("80100004"),
    //酒+景热门城市code
    HOT_HOTEL_TOUR_CODE("80100005"),
    //机票热门城市code
    FLIGHT_HOT_CITY_CODE("30100005"),

    //旅游卡创建订单：CREATE_HOTEL_TOUR_ORDER
    CREATE_HOTEL_TOUR_ORDER("40100004"),
    //门票支付
    TOUR_PAY("20100008"),
    //获取订单列表
    ORDER_LIST("70100017"),
    //我的红包（getAllReduction）：RedListPresenter
    ALL_REDUCTION("70100016"),
    //酒+景热门城市code
    HOTEL_TOUR_HOT_CITY_CODE("40100009"),
    //门票热门城市code
    TOUR_HOT_CITY_CODE("20100011"),


    /**
     * CHECK_PAYMENT_STATUS and HOTEL_CANCEL_ORDER use the 101 hotel prefix, while
     * HOTEL_TOUR_ORDER_DETAIL between them uses 401.
     */
    CHECK_PAYMENT_STATUS("10100009"),
    HOTEL_TOUR_ORDER_DETAIL("40100006"),
    HOTEL_CANCEL_ORDER("10100011"),


    FLIGHT_PASSENGER_REQUEST("30100008"),

    //---------------------------机+酒-------------------------------------------

    FLIGHT_HOTEL_ORDER_REQUEST_CODE("50100004"),
    //机+酒支付
    FLIGHT_HOTEL_PAY("50100005"),
    //机+酒支付终确认
    FLIGHT_HOTEL_PAY_FINALIZE("50100006"),
    FLIGHT_HOTEL_H_LIST("50100003"),
    FLIGHT_HOTEL_H_DETAIL("50100009"),
    //机+酒获取预定信息
    FLIGHT_HOTEL_DETAIL_REQUEST("50100001"),
    //机+酒获取切换机票产品
    FLIGHT_HOTEL_CHANGEFILGHT_REQUEST("50100002"),
    FLIGHT_HOTEL_ORDER_DETAIL("50100007"),
    FLIGHT_HOTEL_CITY_CODE("50100008"),
    //机酒热门城市code
    FLIGHT_HOTEL_HOT_CITY_CODE("50100010"),
    //切换国家接口
    COUNTRY_INFO_CODE("70100008"),
    //国家列表（新版国家选择）
    COUNTRY_INFO_NEW_CODE("70100020"),


    //---------------------------------机+酒+门票---------------------


    FLIGHT_HOTEL_TOUR_TOURLIST_REQUEST("60100002"),
    //上传用户头像：PERSON_CENTER_UPLOAD_PORTRAIT
    PERSON_CENTER_UPLOAD_PORTRAIT("70100018"),
    // 机+酒+门票获取套餐接口
    FHT_PACKAGE_REQUEST("60100003"),
    /**
     * These four share the 601 prefix with the other FHT and FLIGHT_HOTEL_TOUR constants; their
     * codes cover 60100004 to 60100007 but are declared in the order 04, 07, 05, 06.
     */
    FHT_DETAILFH_REQUEST("60100004"),
    FHT_CHANGEHOTEL_REQUEST("60100007"),
    FHT_CHANGEFILGHT_REQUEST("60100005"),
    FHT_RE_DETAILFH_REQUEST("60100006"),

    //机酒套餐是酒店详情
    FHT_H_DETAIL("60100008"),
    //检查版本更新
    VERSION_UPDATE("70100019"),

    FHT_ORDER_REQUEST_CODE("60100010"),

    //机酒套餐订单详情
    FHT_ORDER_DETEAIL("60100013"),
    //机+酒+门票支付
    FLIGHT_HOTEL_TOUR_PAY("60100011"),
    FLIGHT_HOTEL_TOUR_PAY_FINALIZATION("60100012"),

    //机酒套餐价格
    FHT_PRICE_REQUEST("60100009"),
    /**
     * FLIGHT_HOTEL_TOUR_CITY_CODE holds the lowest code of the 601 group, 60100001, and the
     * hot-city constant below it holds the highest, 60100014.
     */
    FLIGHT_HOTEL_TOUR_CITY_CODE("60100001"),
    FLIGHT_HOTEL_TOUR_HOT_CITY_CODE("60100014"),
    //第三方点击埋码
    AT_TRACKING("99100001");


    /**
     * Set once by the constructor, and no two constants hold the same value, so a code maps back
     * to exactly one constant.
     */
    private final String code;

    ATAPICode(String code) {
        this.code = code;
    }

    /**
     * Returns the raw code instead of name(), so valueOf cannot parse this output:
     * valueOf("10100001") throws IllegalArgumentException, and name() is needed for that lookup.
     */
    @Override
    public String toString() {
        return this.code;
    }
}
