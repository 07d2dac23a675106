/*
 * Serializable price line with an int category code, an int amount and a currency code. Amounts
 * are whole numbers, so no fractional unit is held. The category is not checked against its enum.
 */
package com.velvadex.velvadex.model.flight_hotel;

import java.io.Serializable;

/**
 * One price line of a flight+hotel room: the price per person for a passenger category
 * (ATPassengerTypeEnum value), in currencyCode.
 */
public class ATFlightHotelPrice implements Serializable {
    private int category;
    /**
     * Per-person amount; multiply it by the head count of the category to get a total.
     */
    private int amount;
    private String currencyCode;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
