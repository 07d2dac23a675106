/*
 * A bean gathering card, holder, phone and billing address fields for the pay screens. cardType is
 * an int and is 0 until set; every other field is text and stays null until set. No field is
 * checked or derived from another, so each value must be set in the form the request needs.
 */
package com.velvadex.velvadex.api.request.flight_hotel;

/**
 * The credit card and card holder entered on the pay screens. cardType is the service's card
 * type number; cardExpiryDate is already formatted for the request.
 */
public class ATCommonCardInfo {
    private int cardType;
    private String cardHolderName;
    private String cardNumber;
    /**
     * The expiry date is not parsed or checked here; whatever text is set is what is sent.
     */
    private String cardExpiryDate;
    private String cardSecurityCode;
    /**
     * Bank name, card country code and issuance country are three separate text fields, and none
     * is filled from another.
     */
    private String bankName;
    private String cardCountryCode;
    private String cardIssuanceCountry;
    // The holder's phone: country calling code and number.
    private String countryNumber;
    private String mobilePhone;
    // The billing address.
    private String cardAddress;
    /**
     * The billing address is split into street, city, postal code and country code.
     * cardAddressCountryCode is separate from cardCountryCode, so the billing country can differ
     * from the card's.
     */
    private String cardAddressCity;
    private String cardAddressPostalCode;
    private String cardAddressCountryCode;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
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

    public String getCardCountryCode() {
        return cardCountryCode;
    }

    public void setCardCountryCode(String cardCountryCode) {
        this.cardCountryCode = cardCountryCode;
    }

    public String getCardIssuanceCountry() {
        return cardIssuanceCountry;
    }

    public void setCardIssuanceCountry(String cardIssuanceCountry) {
        this.cardIssuanceCountry = cardIssuanceCountry;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public String getCardAddressCity() {
        return cardAddressCity;
    }

    public void setCardAddressCity(String cardAddressCity) {
        this.cardAddressCity = cardAddressCity;
    }

    public String getCardAddressPostalCode() {
        return cardAddressPostalCode;
    }

    public void setCardAddressPostalCode(String cardAddressPostalCode) {
        this.cardAddressPostalCode = cardAddressPostalCode;
    }

    public String getCardAddressCountryCode() {
        return cardAddressCountryCode;
    }

    public void setCardAddressCountryCode(String cardAddressCountryCode) {
        this.cardAddressCountryCode = cardAddressCountryCode;
    }
}
