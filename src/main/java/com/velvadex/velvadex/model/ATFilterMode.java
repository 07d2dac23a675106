/*
 * One choice in a filter group: the group name, the shown value, its index and whether it is
 * ticked. Because the dialogs copy it by serialization, every field must stay serializable. A
 * copy's selected flag then changes apart from the original's.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * One value of a list filter. keyText names the filter group the value belongs to, dataText is
 * the value shown. The dialogs copy these by serialization.
 */
public class ATFilterMode implements Serializable {
    private String keyText;
    private String dataText;
    // The position of the value chosen in the group.
    private int position;
    private boolean selected;
    // The airline code, set on the values of the airline filter only.
    private String airCode;

    public String getKeyText() {
        return keyText;
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    public String getDataText() {
        return dataText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAirCode() {
        return airCode;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }
}
