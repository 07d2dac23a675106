/*
 * Serializable pair of a text theme ID and its display name, read and written only through plain
 * accessors.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

/**
 * A tour theme offered as a list filter.
 */
public class ATTourTheme implements Serializable {
    private String themeID;
    private String themeName;

    public String getThemeID() {
        return themeID;
    }

    public void setThemeID(String themeID) {
        this.themeID = themeID;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
