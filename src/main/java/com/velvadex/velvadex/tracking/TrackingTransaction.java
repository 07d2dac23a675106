/*
 * Holds one tracked transaction, queued by TrackingQueue.enqueueTransaction and sent inside a
 * TrackingRequestBody. Its fields are set one by one, unset fields stay null, and items stores the
 * given list reference rather than a copy.
 */
package com.velvadex.velvadex.tracking;

import java.util.List;

public class TrackingTransaction {
    private String transactionId;
    private String transactionType;
    private String productName;
    private String currency;
    private List<TrackingItem> items;

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setItems(List<TrackingItem> items) {
        this.items = items;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getProductName() {
        return productName;
    }

    public String getCurrency() {
        return currency;
    }

    public List<TrackingItem> getItems() {
        return items;
    }
}
