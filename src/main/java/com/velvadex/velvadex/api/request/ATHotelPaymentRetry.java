/*
 * Holds the fields of a hotel payment retry as a plain mutable bean: a booking reference, partner
 * and culture values, a gateway id, card details, cash voucher details and a check-payment URL. It
 * has no logic of its own; each private field is read and written only through its matching getter
 * and setter, with no checks, so callers may fill it in any order and read back exactly what they
 * stored.
 */
package com.velvadex.velvadex.api.request;

public class ATHotelPaymentRetry {

    /**
     * Every String field starts as null and stays null until its setter is called; nothing here
     * supplies a default.
     */
    private String foreEndType;
    private String partnerCode;
    private String cultureName;
    private String bookingReferenceNo;
    private String paymentGatewayID;
    private String cardHolderName;
    /**
     * The card number, expiry date and security code are kept as the raw strings given, with no
     * trimming or format check, and the class has no toString override, so printing it shows only
     * Object's class-name-and-hash form rather than these values.
     */
    private String creditCardNumber;
    /**
     * An int, unlike the other card fields, so an unset card type reads back as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int creditCardType;
    private String creditCardExpiryDate;
    private String cardSecurityCode;
    private String bankName;
    private String cardBillingAddress;
    private String cardIssuanceCountry;
    private String cashVoucherDetails;
    private String checkPaymentURL;

    public String getCheckPaymentURL() {
        return checkPaymentURL;
    }

    /**
     * Stores the string as given without parsing it; a malformed or null value is accepted.
     */
    public void setCheckPaymentURL(String checkPaymentURL) {
        this.checkPaymentURL = checkPaymentURL;
    }

    public String getForeEndType() {
        return foreEndType;
    }

    public void setForeEndType(String foreEndType) {
        this.foreEndType = foreEndType;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public String getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(String paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public String getCreditCardExpiryDate() {
        return creditCardExpiryDate;
    }

    public void setCreditCardExpiryDate(String creditCardExpiryDate) {
        this.creditCardExpiryDate = creditCardExpiryDate;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardBillingAddress() {
        return cardBillingAddress;
    }

    public void setCardBillingAddress(String cardBillingAddress) {
        this.cardBillingAddress = cardBillingAddress;
    }

    public String getCardIssuanceCountry() {
        return cardIssuanceCountry;
    }

    public void setCardIssuanceCountry(String cardIssuanceCountry) {
        this.cardIssuanceCountry = cardIssuanceCountry;
    }

    public String getCashVoucherDetails() {
        return cashVoucherDetails;
    }

    public void setCashVoucherDetails(String cashVoucherDetails) {
        this.cashVoucherDetails = cashVoucherDetails;
    }
}
