/*
 * Same shape as the price sort holder: three mutable fields with plain accessors, and not
 * Serializable. A new instance starts unchosen, with type false, which per the class comment means
 * not descending.
 */
package com.velvadex.velvadex.model.flight;

/**
 * Departure time sort of the domestic one-way flight list: chosen or not, its label, and type (true = descending).
 */
public class TimeModel {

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
