/*
 * Holds one line of a tracked transaction: id, name, category, amount and currency, each set on
 * its own. TrackingTransaction keeps a list of these, and nothing here checks values, so unset
 * strings stay null and amount stays 0.0.
 */
package com.velvadex.velvadex.tracking;

public class TrackingItem {
    private String itemId;
    private String itemName;
    private String itemCategory;
    private double amount;
    private String itemCurrency;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setItemCurrency(String itemCurrency) {
        this.itemCurrency = itemCurrency;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public double getAmount() {
        return amount;
    }

    public String getItemCurrency() {
        return itemCurrency;
    }
}
