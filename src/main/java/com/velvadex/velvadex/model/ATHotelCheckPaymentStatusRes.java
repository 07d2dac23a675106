/*
 * Carries the payment result in one boolean, flag, which is false unless set.
 */
package com.velvadex.velvadex.model;

/**
 * Whether the hotel order's payment went through.
 */
public class ATHotelCheckPaymentStatusRes {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
