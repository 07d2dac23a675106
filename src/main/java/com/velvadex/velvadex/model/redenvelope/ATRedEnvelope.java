/*
 * Serializable coupon record with int money values and codes, plus a select flag the caller sets.
 * type and status are int codes whose values are not defined here.
 */
package com.velvadex.velvadex.model.redenvelope;

import java.io.Serializable;

/**
 * One red envelope (coupon) of the member: amount off an order of at least minUsePrice, for a
 * productCategory, valid until endDate (date text). codeCN identifies it.
 */
public class ATRedEnvelope implements Serializable {
    private String codeCN;
    private int amount;
    /**
     * The envelope applies when the order reaches at least this amount: amount 20 with minUsePrice
     * 100 fits an order of 100 but not one of 99.
     */
    private int minUsePrice;
    private int productCategory;
    private int type;
    private int status;
    /**
     * Date text; parse it before comparing it with today.
     */
    private String endDate;
    /**
     * Holds false until set, and is kept separate from status.
     */
    private boolean select;

    public String getCodeCN() {
        return codeCN;
    }

    public void setCodeCN(String codeCN) {
        this.codeCN = codeCN;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMinUsePrice() {
        return minUsePrice;
    }

    public void setMinUsePrice(int minUsePrice) {
        this.minUsePrice = minUsePrice;
    }

    public int getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(int productCategory) {
        this.productCategory = productCategory;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
