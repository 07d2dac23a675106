/*
 * Public fields pair a text label with a selected flag.
 */
package com.velvadex.velvadex.model;

public class ATFlightfilterTimeMode {
    public String changeText;
    public boolean isSelected;
}
