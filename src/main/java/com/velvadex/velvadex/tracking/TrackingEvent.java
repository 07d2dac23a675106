/*
 * Holds one tracked event, which TrackingQueue.enqueueEvent queues and buildRequest later moves
 * into a TrackingRequestBody. The constructor sets category, action, label and value, while time
 * and page stay null until their setters are called.
 */
package com.velvadex.velvadex.tracking;

public class TrackingEvent {
    private String eventTime;
    private String eventCategory;
    private String eventAction;
    private String eventLabel;
    private int value;
    private String eventPage;

    public TrackingEvent(String eventCategory, String eventAction, String eventLabel, int value) {
        this.eventCategory = eventCategory;
        this.eventAction = eventAction;
        this.eventLabel = eventLabel;
        this.value = value;
    }

    public void setEventPage(String eventPage) {
        this.eventPage = eventPage;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public String getEventAction() {
        return eventAction;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public int getValue() {
        return value;
    }

    public String getEventPage() {
        return eventPage;
    }
}
