/*
 * Holds hotel search criteria as plain serializable fields, with a getter and setter for each and
 * no validation. The room, adult and child counts are strings and the check-in and check-out
 * values are longs; the class does not check that check-out follows check-in or that childAges has
 * one entry per child.
 */
package com.velvadex.velvadex.model.datatransmission;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：酒店搜索数据类
 */

public class ATHotelSearchData implements Serializable {

    private String cityEnName;          // 城市英文名
    private String countryCode;         // 国家代码
    private long internationalDayIn;        // 入住时间戳
    private long internationalDayOut;       // 离店时间
    /**
     * Counts are not parsed here, so a non-numeric value is stored as given and only fails where a
     * caller converts it.
     */
    private String numRoom;             // 房间数
    private String numAdult;            // 成人数
    private String numChild;            // 儿童数
    /**
     * Stored by reference, so a caller of the getter can change the list in place; an unset list
     * is null rather than empty.
     */
    private List<Integer> childAges;    // 儿童年龄

    public String getCityEnName() {
        return cityEnName;
    }

    public void setCityEnName(String cityEnName) {
        this.cityEnName = cityEnName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getInternationalDayIn() {
        return internationalDayIn;
    }

    public void setInternationalDayIn(long internationalDayIn) {
        this.internationalDayIn = internationalDayIn;
    }

    public long getInternationalDayOut() {
        return internationalDayOut;
    }

    public void setInternationalDayOut(long internationalDayOut) {
        this.internationalDayOut = internationalDayOut;
    }

    public String getNumRoom() {
        return numRoom;
    }

    public void setNumRoom(String numRoom) {
        this.numRoom = numRoom;
    }

    public String getNumAdult() {
        return numAdult;
    }

    public void setNumAdult(String numAdult) {
        this.numAdult = numAdult;
    }

    public String getNumChild() {
        return numChild;
    }

    public void setNumChild(String numChild) {
        this.numChild = numChild;
    }

    public List<Integer> getChildAges() {
        return childAges;
    }

    public void setChildAges(List<Integer> childAges) {
        this.childAges = childAges;
    }
}
