/*
 * Gathers who to contact about an order: member id, name parts, email and a nested phone object,
 * each set one by one through the setters.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * The contact person of a tour or hotel+tour order. salutation holds an ATSexEnum code.
 */
public class ATContactDetails {
    /**
     * The member id is text here, while ATAllRedEnvelopeRequest takes it as an int, so callers
     * convert between the two.
     */
    private String memberID;
    private String salutation;
    private String lastName;
    private String firstName;
    private String email;
    /**
     * A nested ATPhone rather than a string; its toString gives the "+code number" display form.
     */
    private ATPhone contactNo;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ATPhone getContactNo() {
        return contactNo;
    }

    public void setContactNo(ATPhone contactNo) {
        this.contactNo = contactNo;
    }
}
