/*
 * Carries the type, number, expiry and issuing country of a traveller's document, all as strings.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * The identity document of a tour traveller. documentType "pp" is a passport.
 */
public class ATTravelerDocument {
    /**
     * A short code rather than an enum, so values other than "pp" pass through unchecked.
     */
    private String documentType;
    private String documentNumber;
    /**
     * Text with no format applied here; the caller decides how the expiry date is written.
     */
    private String documentExpiryDate;
    /**
     * A country code string, set separately from the traveller's nationalityCode.
     */
    private String documentIssuanceCountry;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentExpiryDate() {
        return documentExpiryDate;
    }

    public void setDocumentExpiryDate(String documentExpiryDate) {
        this.documentExpiryDate = documentExpiryDate;
    }

    public String getDocumentIssuanceCountry() {
        return documentIssuanceCountry;
    }

    public void setDocumentIssuanceCountry(String documentIssuanceCountry) {
        this.documentIssuanceCountry = documentIssuanceCountry;
    }
}
