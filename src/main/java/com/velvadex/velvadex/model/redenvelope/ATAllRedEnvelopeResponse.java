/*
 * Holds a coupon summary: the counts and amounts that can be used or were used, plus the full
 * coupon list. All fields use plain accessors, the amounts are plain ints with no unit conversion,
 * and the list getter returns null until it is set.
 */
package com.velvadex.velvadex.model.redenvelope;

import java.util.List;

public class ATAllRedEnvelopeResponse {
    private int canuseNumber;
    private int usedNumber;
    private int usedAmount;
    private List<ATRedEnvelope> allCouponList;
    private int canUseAmount;

    public int getCanuseNumber() {
        return canuseNumber;
    }

    public void setCanuseNumber(int canuseNumber) {
        this.canuseNumber = canuseNumber;
    }

    public int getUsedNumber() {
        return usedNumber;
    }

    public void setUsedNumber(int usedNumber) {
        this.usedNumber = usedNumber;
    }

    public int getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(int usedAmount) {
        this.usedAmount = usedAmount;
    }

    public List<ATRedEnvelope> getAllCouponList() {
        return allCouponList;
    }

    public void setAllCouponList(List<ATRedEnvelope> allCouponList) {
        this.allCouponList = allCouponList;
    }

    public int getCanUseAmount() {
        return canUseAmount;
    }

    public void setCanUseAmount(int canUseAmount) {
        this.canUseAmount = canUseAmount;
    }

    /**
     * Prints only allCouponList and canUseAmount, so the counts and usedAmount never appear in the
     * string; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ATAllRedEnvelopeResponse{" +
                "allCouponList=" + allCouponList +
                ", canUseAmount=" + canUseAmount +
                '}';
    }
}
