/*
 * Serializable pair of strings; the link is held as plain text, and nothing here checks that it is
 * a valid address.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

/**
 * A voucher of a tour order: its description and the link that shows it.
 */
public class ATTourVoucher implements Serializable {
    private String description;
    private String link;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
