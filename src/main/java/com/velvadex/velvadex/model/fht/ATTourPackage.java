/*
 * Summarises one tour package for a listing. It holds the package identity and reference number,
 * name and picture, lead-in price with its currency code, price type and minimum travellers. It
 * also holds the sales and departure validity windows, the included items and a cash-voucher
 * marker. It is a Serializable bean without logic, and every value is stored as given.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;
import java.util.List;

public class ATTourPackage implements Serializable {

    /**
     * An int here but a String in ATFHTTourDetail, so carrying an ID from a listing entry to a
     * detail object needs a conversion such as String.valueOf.
     */
    private int packageID;
    private String packageRefNo;
    private String packageName;
    private String pictureURL;
    private String currencyCode;
    /**
     * An int, so the amount has no fractional part; it only has meaning together with
     * currencyCode, which is held separately.
     */
    private int leadinPrice;
    private int priceType;
    /**
     * Defaults to 0 when never set.
     */
    private int minPax;
    /**
     * Sales and departure bounds are Strings, with no parsing or ordering check here.
     */
    private String salesFrom;
    private String salesTo;
    private String departValidFrom;
    private String departValidTo;
    private List<String> inclusiveItems;
    /**
     * An int flag rather than a boolean; the accessors getIsCashVoucher and setIsCashVoucher give
     * the JavaBeans property name isCashVoucher.
     */
    private int isCashVoucher;

    public int getIsCashVoucher() {
        return isCashVoucher;
    }

    public void setIsCashVoucher(int isCashVoucher) {
        this.isCashVoucher = isCashVoucher;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public String getPackageRefNo() {
        return packageRefNo;
    }

    public void setPackageRefNo(String packageRefNo) {
        this.packageRefNo = packageRefNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getLeadinPrice() {
        return leadinPrice;
    }

    public void setLeadinPrice(int leadinPrice) {
        this.leadinPrice = leadinPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getMinPax() {
        return minPax;
    }

    public void setMinPax(int minPax) {
        this.minPax = minPax;
    }

    public String getSalesFrom() {
        return salesFrom;
    }

    public void setSalesFrom(String salesFrom) {
        this.salesFrom = salesFrom;
    }

    public String getSalesTo() {
        return salesTo;
    }

    public void setSalesTo(String salesTo) {
        this.salesTo = salesTo;
    }

    public String getDepartValidFrom() {
        return departValidFrom;
    }

    public void setDepartValidFrom(String departValidFrom) {
        this.departValidFrom = departValidFrom;
    }

    public String getDepartValidTo() {
        return departValidTo;
    }

    public void setDepartValidTo(String departValidTo) {
        this.departValidTo = departValidTo;
    }

    public List<String> getInclusiveItems() {
        return inclusiveItems;
    }

    public void setInclusiveItems(List<String> inclusiveItems) {
        this.inclusiveItems = inclusiveItems;
    }
}
