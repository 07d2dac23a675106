/*
 * Mutable sort state for the flight list, with three fields and plain accessors. It is not
 * Serializable, so it lives only in memory. Both booleans start false, so a new instance is not
 * chosen.
 */
package com.velvadex.velvadex.model.flight;

/**
 * Price sort of the flight list: chosen or not, its label, and its direction (type).
 */
public class PriceModel {

    private boolean choose;
    private String text;
    private boolean type;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
