/*
 * Pairs a price with its currency for the charge step of an order.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * The amount to charge for a tour or hotel+tour order, and its currency.
 */
public class ATChargeDetails {
    private String currencyCode;
    /**
     * Held as a binary double; currencyCode names its unit, and nothing here rounds it.
     */
    private double totalPrice;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
