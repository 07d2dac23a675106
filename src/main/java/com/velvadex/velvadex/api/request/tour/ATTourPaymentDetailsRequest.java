/*
 * Describes how a tour order is paid: currency, total amount, payment mode, return URL and credit
 * card details. The class implements Serializable, but whether the nested card details serialize
 * depends on their own type.
 */
package com.velvadex.velvadex.api.request.tour;

import java.io.Serializable;

/**
 * 功能：门票付款详情
 */
public class ATTourPaymentDetailsRequest implements Serializable {

    private String payCurrencyCode; //*交易币种

    /**
     * The amount is kept as a string, so this class does no arithmetic or rounding on it.
     */
    private String payTotalAmount;//*交易金额

    private String paymentMode;//*支付方式

    private String returnURL;

    /**
     * The setter keeps the given card-details object itself, not a copy.
     */
    private ATTourCreditCardDetailsRequest creditCardDetails;//信用卡支付

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public String getPayCurrencyCode() {
        return payCurrencyCode;
    }

    public void setPayCurrencyCode(String payCurrencyCode) {
        this.payCurrencyCode = payCurrencyCode;
    }

    public String getPayTotalAmount() {
        return payTotalAmount;
    }

    public void setPayTotalAmount(String payTotalAmount) {
        this.payTotalAmount = payTotalAmount;
    }

    public ATTourCreditCardDetailsRequest getCreditCardDetails() {
        return creditCardDetails;
    }

    public void setCreditCardDetails(ATTourCreditCardDetailsRequest creditCardDetails) {
        this.creditCardDetails = creditCardDetails;
    }
}
