/*
 * Serializable pair of an int price and an int type code; the code is not checked against its
 * enum, so any int is stored.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

/**
 * One price row of a tour detail; priceType holds an ATTourDetailPriceEnum value.
 */
public class ATTourDetailPrice implements Serializable {
    private int price;
    private int priceType;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
