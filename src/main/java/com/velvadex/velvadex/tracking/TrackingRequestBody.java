/*
 * Holds the payload of one tracking send: the member id, device info, and the events and
 * transactions drained from TrackingQueue. The setters keep the lists passed in rather than
 * copies, and requeue reads them back through the getters when a send fails.
 */
package com.velvadex.velvadex.tracking;

import java.util.List;

public class TrackingRequestBody {
    private String memberId;
    private TrackingDeviceInfo deviceInfo;
    private List<TrackingEvent> events;
    private List<TrackingTransaction> transactions;

    public void setTransactions(List<TrackingTransaction> transactions) {
        this.transactions = transactions;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setEvents(List<TrackingEvent> events) {
        this.events = events;
    }

    public void setDeviceInfo(TrackingDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getMemberId() {
        return memberId;
    }

    public TrackingDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public List<TrackingEvent> getEvents() {
        return events;
    }

    public List<TrackingTransaction> getTransactions() {
        return transactions;
    }
}
