/*
 * Serializable price with unit and total amounts, each in the line's own currency and again in
 * CNY, all as ints.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

/**
 * One price of a tour search or hotel+tour room: the category (the text of an ATTourOrderCategoryEnum)
 * with its unit and total amounts, also in CNY.
 */
public class ATTourPrices implements Serializable {
    /**
     * Compared as text against the enum's value, so spelling and case must match.
     */
    private String category;
    private String currencyCode;
    /**
     * Per-unit amount; nothing here recomputes totalAmount from it, so for example amount 300 for
     * 2 adults arrives with totalAmount 600 already set.
     */
    private int amount;
    /**
     * The CNY figures are set apart from the local ones, and no rate is applied here.
     */
    private int amountInCNY;
    private int totalAmount;
    private int totalAmountInCNY;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmountInCNY() {
        return amountInCNY;
    }

    public void setAmountInCNY(int amountInCNY) {
        this.amountInCNY = amountInCNY;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalAmountInCNY() {
        return totalAmountInCNY;
    }

    public void setTotalAmountInCNY(int totalAmountInCNY) {
        this.totalAmountInCNY = totalAmountInCNY;
    }
}
