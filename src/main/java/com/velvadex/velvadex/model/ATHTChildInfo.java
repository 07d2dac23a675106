/*
 * Wraps a single childYear int; toString prints only the number, so a standard list of these
 * prints like [5, 8].
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

public class ATHTChildInfo implements Serializable{
    private int childYear;

    public int getChildYear() {
        return childYear;
    }

    public void setChildYear(int childYear) {
        this.childYear = childYear;
    }

    @Override
    public String toString() {
        return String.valueOf(childYear);
    }
}
