/*
 * Maps payment and product codes to tracking codes and sends payment events through the
 * ATTrackingUtil singleton. The methods are static and independent, keep no state of their own,
 * and can be called in any order. The two enums supply the key strings for payment and
 * payment-completion tracking through toString.
 */
package com.velvadex.velvadex.util;

import com.velvadex.velvadex.api.ATHotelPayType;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.constant.ATPaymentTrackingCardType;
import com.velvadex.velvadex.constant.ATPaymentTrackingProductType;
import com.velvadex.common.tracking.tracktools.ATTrackingUtil;

public class ATPayTrackingUtil {
    //付款时跟踪信息
    public static void recordPaymentTypeEvent(String action, String lable) {
        // The category is fixed to payment and the attribute key to payment_type_label, so only
        // the action and the label value change from call to call.
        ATTrackingUtil.getInstance().recordtrackableEventWithCategoryAttribute("payment", action, "payment_type_label", lable);
    }

    //返回支付卡跟踪类型
    public static int getPaymentTrackingCardType(int payType) {
        // The tests run in order and the first match wins. Alipay, WeChat and UnionPay each get
        // their own code, and every other value, whether VISA, MASTER_CARD or unknown, gets the
        // credit card code. For example, a payType equal to UNION_PAY's value fails the first two
        // tests and returns UNIONPAYCNY's code.
        return ATHotelPayType.ALIPAY.getValue() == payType ?
                ATPaymentTrackingCardType.ATPAYMENT_MODE_ALIPAYCNY.getCode() :
                ATHotelPayType.WEI_XIN_PAY.getValue() == payType ?
                        ATPaymentTrackingCardType.ATPAYMENT_MODE_WECHAT.getCode() :
                        ATHotelPayType.UNION_PAY.getValue() == payType ?
                                ATPaymentTrackingCardType.ATPAYMENT_MODE_UNIONPAYCNY.getCode() :
                                ATHotelPayType.VISA.getValue() == payType ?
                                        ATPaymentTrackingCardType.ATPAYMENT_MODE_CREDITCARD.getCode() :
                                        ATHotelPayType.MASTER_CARD.getValue() == payType ?
                                                ATPaymentTrackingCardType.ATPAYMENT_MODE_CREDITCARD.getCode() :
                                                ATPaymentTrackingCardType.ATPAYMENT_MODE_CREDITCARD.getCode();
    }

    //返回商品跟踪类型
    public static int getPaymentTrackingProductType(int productType) {
        // This uses the same first-match chain. Any productType not listed, such as an unknown
        // code, falls back to the hotel code H, which is the same result HOTEL itself gives.
        return ATCommonPayType.HOTEL.getCode() == productType ? ATPaymentTrackingProductType.H.getCode() :
                ATCommonPayType.FLIGHT.getCode() == productType ? ATPaymentTrackingProductType.F.getCode() :
                        ATCommonPayType.TOUR.getCode() == productType ? ATPaymentTrackingProductType.T.getCode() :
                                ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == productType ? ATPaymentTrackingProductType.FHT.getCode() :
                                        ATCommonPayType.FLIGHT_HOTEL.getCode() == productType ? ATPaymentTrackingProductType.FH.getCode() :
                                                ATCommonPayType.HOTEL_TOUR.getCode() == productType ? ATPaymentTrackingProductType.HT.getCode() : ATPaymentTrackingProductType.H.getCode();
    }

    /**
     * 付款跟踪信息枚举
     */
    public enum PaymentTrackingMethodName {
        /**
         * TYPE exists only in this enum; the finalization enum has the other four keys.
         */
        TYPE("Type"),//跟踪点标记
        PRODUCT_TYPE("ProductType"),//产品类型
        TOTAL_PRICE("TotalPrice"),//总价
        BOOKING_REF_NO("BookingRefNo"),//订单号
        PRODUCT_NAME("ProductName");

        PaymentTrackingMethodName(String name) {
            this.trackingName = name;
        }

        private String trackingName;

        /**
         * Returns the key text, so concatenation or String.valueOf yields TotalPrice rather than
         * TOTAL_PRICE, while name() still gives the constant name.
         */
        @Override
        public String toString() {
            return this.trackingName;
        }
    }

    /**
     * 付款完成时跟踪信息枚举
     */
    public enum PaymentFinalizationTrackingMethodName {
        PRODUCT_TYPE("ProductType"),//产品类型
        TOTAL_PRICE("TotalPrice"),//总价
        BOOKING_REF_NO("BookingRefNo"),//订单号
        PRODUCT_NAME("ProductName");//产品名称

        PaymentFinalizationTrackingMethodName(String name) {
            this.trackingName = name;
        }

        private String trackingName;

        /**
         * This is the same key-text override as in PaymentTrackingMethodName.
         */
        @Override
        public String toString() {
            return this.trackingName;
        }
    }
}
