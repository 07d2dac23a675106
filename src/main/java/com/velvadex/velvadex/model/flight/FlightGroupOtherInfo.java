/*
 * Keeps extra data for one flight group: the group ID, a price cache ID, the cabin class code and
 * name, and integer totals for price and for adult and child fares and taxes. Each setter stores
 * its value as given, so nothing here recomputes the totals or keeps them consistent with one
 * another. Numbers read 0 and strings null until set.
 */
package com.velvadex.velvadex.model.flight;

import java.io.Serializable;

/**
 * 保存航班分组的其它价格及缓存信息
 */
public class FlightGroupOtherInfo implements Serializable {

    private int setID;//分组的ID

    private int cacheID;//价格缓存ID

    /**
     * cabinClass and cabinClassName are set separately, so changing one does not update the other.
     */
    private String cabinClass;//舱位类型
    private String cabinClassName;//成人舱位等级
    /**
     * Amounts are int, so they have no fractional part and cannot exceed Integer.MAX_VALUE; a
     * stored 0 cannot be told apart from a value never set.
     */
    private int totalFareAmountExc;//价格
    private int totalFareAmountADT;//总票面价——成人（AMD*ADT）
    private int totalTaxAmountADT;//总税台费——成人（TAD*ADT）
    private int totalFareAmountCHD;//总票面价——儿童（AMD*CHD）
    private int totalTaxAmountCHD;//总税台费——儿童（TAD*CHD）

    public int getSetID() {
        return setID;
    }

    public void setSetID(int setID) {
        this.setID = setID;
    }

    public int getCacheID() {
        return cacheID;
    }

    public void setCacheID(int cacheID) {
        this.cacheID = cacheID;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getCabinClassName() {
        return cabinClassName;
    }

    public void setCabinClassName(String cabinClassName) {
        this.cabinClassName = cabinClassName;
    }

    public int getTotalFareAmountExc() {
        return totalFareAmountExc;
    }

    public void setTotalFareAmountExc(int totalFareAmountExc) {
        this.totalFareAmountExc = totalFareAmountExc;
    }

    public int getTotalFareAmountADT() {
        return totalFareAmountADT;
    }

    public void setTotalFareAmountADT(int totalFareAmountADT) {
        this.totalFareAmountADT = totalFareAmountADT;
    }

    public int getTotalTaxAmountADT() {
        return totalTaxAmountADT;
    }

    public void setTotalTaxAmountADT(int totalTaxAmountADT) {
        this.totalTaxAmountADT = totalTaxAmountADT;
    }

    public int getTotalFareAmountCHD() {
        return totalFareAmountCHD;
    }

    public void setTotalFareAmountCHD(int totalFareAmountCHD) {
        this.totalFareAmountCHD = totalFareAmountCHD;
    }

    public int getTotalTaxAmountCHD() {
        return totalTaxAmountCHD;
    }

    public void setTotalTaxAmountCHD(int totalTaxAmountCHD) {
        this.totalTaxAmountCHD = totalTaxAmountCHD;
    }
}
