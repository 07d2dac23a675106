/*
 * Summarizes one tour package for a listing. It holds identifiers, name, picture, a lead-in price
 * with its currency code and price type, a minimum passenger count, sales and departure windows,
 * included items, and a cash-voucher flag. All fields are set and read only through plain getters
 * and setters, with Java defaults until they are set.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATTourList implements Serializable {
    /**
     * packageID is a String here, as in ATTourDetail. ATTourSearchPrice uses an int for the same
     * name.
     */
    private String packageID;
    private String packageRefNo;
    private String packageName;
    private String pictureURL;
    private String currencyCode;
    /**
     * leadinPrice is held as a String, not a number. Sorting or arithmetic on it needs parsing
     * first. currencyCode and priceType travel alongside it, and nothing here checks them against
     * each other.
     */
    private String leadinPrice;
    private String priceType;
    /**
     * minPax reads 0 until set, and nothing here validates it.
     */
    private int minPax;
    /**
     * The sales and departure bounds are unparsed Strings, stored and returned exactly as given.
     */
    private String salesFrom;
    private String salesTo;
    private String departValidFrom;
    private String departValidTo;
    /**
     * This field is named inclusiveItems, in the plural, while ATTourDetail calls the matching
     * field inclusiveItem. Code that copies between the two must map the names by hand.
     */
    private String inclusiveItems;
    /**
     * The only boolean here. It is read through isCashVoucher() and written through
     * setIsCashVoucher(), and it reads false until that setter runs.
     */
    private boolean isCashVoucher;

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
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

    public String getLeadinPrice() {
        return leadinPrice;
    }

    public void setLeadinPrice(String leadinPrice) {
        this.leadinPrice = leadinPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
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

    public String getInclusiveItems() {
        return inclusiveItems;
    }

    public void setInclusiveItems(String inclusiveItems) {
        this.inclusiveItems = inclusiveItems;
    }

    public boolean isCashVoucher() {
        return isCashVoucher;
    }

    public void setIsCashVoucher(boolean isCashVoucher) {
        this.isCashVoucher = isCashVoucher;
    }
}
