/*
 * Serializable charge line whose category is free text, not an enum, so matching it against values
 * like "ADULT" is a case-sensitive string comparison.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

/**
 * One charge line of a tour order detail: its category ("ADULT", "CHILD", "PAYMENT", ...), the
 * quantity, the line's total amount, its amount in CNY and its currency.
 */
public class ATOrderDetailChargeDetail implements Serializable {
    private String category;
    private int quantity;
    /**
     * totalAmount is a double in currencyCode, while amountInCNY is an int, so the two differ in
     * type and precision, for example 12.5 in another currency beside a whole CNY figure.
     */
    private double totalAmount;
    private int amountInCNY;
    /**
     * Text code for totalAmount only.
     */
    private String currencyCode;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getAmountInCNY() {
        return amountInCNY;
    }

    public void setAmountInCNY(int amountInCNY) {
        this.amountInCNY = amountInCNY;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
