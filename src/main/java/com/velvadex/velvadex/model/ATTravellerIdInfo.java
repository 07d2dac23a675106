/*
 * Serializable record of one identity document of a traveller. Its int travellerId has the same
 * name and type as ATTraveller's key field. No method checks or derives any value, so the
 * document's type, number, countries and validity date are each kept exactly as set.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * One identity document of a traveller. idType holds an ATTravellerIdType value.
 */
public class ATTravellerIdInfo implements Serializable {
    /**
     * An int that reads 0 when it was never set.
     */
    private int travellerId;
    private int idType;
    /**
     * The document number, kept as text; nothing here checks it against idType.
     */
    private String idNumber;
    /**
     * The issuing country's code and display name are stored separately and are never derived from
     * each other.
     */
    private String idCountry;
    private String idCountryName;
    /**
     * Nationality is a field of its own, apart from the issuing country; the two may differ, and
     * nothing here compares them.
     */
    private String nationalityCode;
    // The validity date of the document, as a date text.
    private String idActivatedDate;

    public int getTravellerId() {
        return travellerId;
    }

    public void setTravellerId(int travellerId) {
        this.travellerId = travellerId;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdCountry() {
        return idCountry;
    }

    public void setIdCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    public String getIdCountryName() {
        return idCountryName;
    }

    public void setIdCountryName(String idCountryName) {
        this.idCountryName = idCountryName;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getIdActivatedDate() {
        return idActivatedDate;
    }

    public void setIdActivatedDate(String idActivatedDate) {
        this.idActivatedDate = idActivatedDate;
    }
}
