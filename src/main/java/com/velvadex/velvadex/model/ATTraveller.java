/*
 * Mutable, serializable record of one traveller: identity and names, sex, birth date, contact
 * details, the chosen document type, and flags the traveller screens set. Every accessor reads or
 * writes one field unchanged, and no method derives one field from another. The full name, the sex
 * code and name, and the age flags therefore stay consistent only if callers set them together.
 * All fields are strings, ints or booleans, so the whole object serializes without extra work.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * A traveller saved for a member (or kept locally, by localTravellerUUID, for a guest).
 * ATCommonTraveller pairs it with its documents (ATTravellerIdInfo).
 */
public class ATTraveller implements Serializable {
    /**
     * An int, so a traveller that was never given a server ID reads 0; localTravellerUUID is the
     * other key the class comment names for guests.
     */
    private int travellerId;
    /**
     * Independent of travellerId; nothing here makes sure that exactly one of the two keys is
     * filled.
     */
    private String localTravellerUUID;
    /**
     * Text, of the same type as ATSignIn's memberID, so that value can be copied across without
     * conversion.
     */
    private String memberId;
    // idName is the Chinese full name, last name first.
    private String idName;
    /**
     * The Chinese name in two parts. Nothing here builds idName from them or splits idName into
     * them, so setting one leaves the others as they were.
     */
    private String lastChineseName;
    private String firstChineseName;
    /**
     * These name fields are separate from the Chinese parts and are never derived from them.
     */
    private String lastName;
    private String firstName;
    // sexCode and sexName hold ATSexEnum values.
    private String sexCode;
    /**
     * Stored next to sexCode and not looked up from it, so both setters must be called to keep the
     * pair matching.
     */
    private String sexName;
    // Date of birth as date text (DateUtils.parseDate reads it).
    private String dateOfBirth;
    /**
     * Country code and name are stored separately; neither is looked up from the other.
     */
    private String countryCode;
    private String countryName;
    /**
     * The area code is kept apart from mobilePhone; joining the two for display or sending is left
     * to the reader.
     */
    private String mobilePhoneAreaCode;
    private String mobilePhone;
    /**
     * Free text; nothing here validates it.
     */
    private String email;
    // The ATTravellerIdType value of the chosen document.
    private int idType;
    // True when the document being edited is a passport.
    private boolean passPort;
    // Age flags computed from dateOfBirth against the travel date, and the selection state on the
    // traveller lists.
    private boolean isChild;
    /**
     * Like isChild, this is stored as it was given. Nothing here computes it from dateOfBirth, so
     * it goes stale when the birth date or the travel date changes until a caller works it out
     * again.
     */
    private boolean baby;
    /**
     * These two change flags are plain booleans; setting isChild or baby neither sets nor clears
     * them.
     */
    private boolean changeAdultToChild;
    private boolean changeChildToAdult;
    /**
     * Selection state on a traveller list; it defaults to false, so a new traveller starts
     * unselected.
     */
    private boolean select;

    public int getTravellerId() {
        return travellerId;
    }

    public void setTravellerId(int travellerId) {
        this.travellerId = travellerId;
    }

    public String getLocalTravellerUUID() {
        return localTravellerUUID;
    }

    public void setLocalTravellerUUID(String localTravellerUUID) {
        this.localTravellerUUID = localTravellerUUID;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getLastChineseName() {
        return lastChineseName;
    }

    public void setLastChineseName(String lastChineseName) {
        this.lastChineseName = lastChineseName;
    }

    public String getFirstChineseName() {
        return firstChineseName;
    }

    public void setFirstChineseName(String firstChineseName) {
        this.firstChineseName = firstChineseName;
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

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMobilePhoneAreaCode() {
        return mobilePhoneAreaCode;
    }

    public void setMobilePhoneAreaCode(String mobilePhoneAreaCode) {
        this.mobilePhoneAreaCode = mobilePhoneAreaCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the int code of the chosen document; ATTravellerIdInfo carries an int code of the
     * same kind, so matching a document compares the two ints.
     */
    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public boolean isPassPort() {
        return passPort;
    }

    public void setPassPort(boolean passPort) {
        this.passPort = passPort;
    }

    public boolean isChild() {
        return isChild;
    }

    /**
     * Writes the same field that isChild() reads; the setter and getter names differ, but both act
     * on isChild.
     */
    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
    }

    public boolean isBaby() {
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    public boolean isChangeAdultToChild() {
        return changeAdultToChild;
    }

    public void setChangeAdultToChild(boolean changeAdultToChild) {
        this.changeAdultToChild = changeAdultToChild;
    }

    public boolean isChangeChildToAdult() {
        return changeChildToAdult;
    }

    public void setChangeChildToAdult(boolean changeChildToAdult) {
        this.changeChildToAdult = changeChildToAdult;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
