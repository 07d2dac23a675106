/*
 * Mutable holder of trip and payment details: the room count, card type, the from and to city
 * names, the departData and returnData strings, adult and child counts, total price, currency code
 * and a returnType string. Every field is read and written only through its own getter and setter,
 * with no checks. Unset ints therefore read as 0 and unset strings as null. Because the class
 * implements Serializable, it can be passed to ATCommonPayModel.Builder.bean, whose parameter type
 * is Serializable.
 */
package com.velvadex.velvadex.model.pay;

import java.io.Serializable;

public class ATCommonPayBean implements Serializable {

    private int roomNum;
    private int cardType;
    private String cityNameTo;
    private String cityNameFrom;
    private String departData;
    private String returnData;

    private int adultNum;
    private int childNum;

    /**
     * Held as an int, so the caller must round or scale any fractional amount before
     * setTotalPrice. The field does not record its own currency; that is kept separately in
     * currencyCode.
     */
    private int totalPrice;
    private String currencyCode;
    private String returnType;

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCityNameTo() {
        return cityNameTo;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setCityNameTo(String cityNameTo) {
        this.cityNameTo = cityNameTo;
    }

    public String getCityNameFrom() {
        return cityNameFrom;
    }

    public void setCityNameFrom(String cityNameFrom) {
        this.cityNameFrom = cityNameFrom;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDepartData() {
        return departData;
    }

    public void setDepartData(String departData) {
        this.departData = departData;
    }

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
