/*
 * Serializable pair of name strings for one room's guest, with no checks, so either part may be
 * null or empty.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * The guest named for one room of a hotel order: surname (last name) and name (first name).
 */
public class ATRoomInData implements Serializable {
    private String surname;
    private String name;

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
