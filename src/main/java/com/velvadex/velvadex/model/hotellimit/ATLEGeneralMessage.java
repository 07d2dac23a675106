/*
 * Serializable display block of one limited-time offer, held inside ATTopBar. Every value but the
 * count is text, so the price arrives already formatted and the deadline must be parsed before any
 * time comparison.
 */
package com.velvadex.velvadex.model.hotellimit;

import java.io.Serializable;

/**
 * What a limited-time offer shows: image, title and description, price text, the number of
 * places and the deadline (date-time text).
 */
public class ATLEGeneralMessage implements Serializable {
    private String imageUrl;
    private String title;
    private String description;
    /**
     * Text, not a number, so it is shown as given rather than added or compared.
     */
    private String price;
    /**
     * An int count of places, holding 0 until set.
     */
    private int totalNumber;
    /**
     * A date-time string; nothing here checks it against the current time.
     */
    private String deadLine;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }
}
