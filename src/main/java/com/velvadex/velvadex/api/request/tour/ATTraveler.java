/*
 * Describes one traveller on a tour or hotel+tour booking: name, salutation, nationality, birth
 * date, room and a nested travel document. All values are text, including the room number and the
 * birth date, so nothing here validates or converts them.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * One traveller of a tour or hotel+tour order. travelerType is "Adult" or "Child", dOB the date of
 * birth as date text, roomSeqNo the room (from "1") a hotel+tour traveller sleeps in.
 */
public class ATTraveler {
    private String travelerType;
    private String salutation;
    private String lastName;
    private String firstName;
    private String dOB;
    private String nationalityCode;
    /**
     * Travellers given the same value share a room; because the value is text, "1" and "01" count
     * as different rooms here.
     */
    private String roomSeqNo;
    /**
     * Null until setTravelerDocument is called; the setter keeps the object it is passed, so later
     * changes to that object show here.
     */
    private ATTravelerDocument travelerDocument;

    public String getTravelerType() {
        return travelerType;
    }

    public void setTravelerType(String travelerType) {
        this.travelerType = travelerType;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getdOB() {
        return dOB;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getRoomSeqNo() {
        return roomSeqNo;
    }

    public void setRoomSeqNo(String roomSeqNo) {
        this.roomSeqNo = roomSeqNo;
    }

    public ATTravelerDocument getTravelerDocument() {
        return travelerDocument;
    }

    public void setTravelerDocument(ATTravelerDocument travelerDocument) {
        this.travelerDocument = travelerDocument;
    }
}
