/*
 * Traveller identity document types.
 */
package com.velvadex.velvadex.api;

//1=Passport；2=IDCard；3=BirthCertificate；4=HongKongMacaoIDCard；5=OfficersCertificate；6=DriverCard；7=TaiwanIDCard；8=HomeReturnSpecialCard；9=Other
public enum ATTravellerIdType {

    /**
     * Each value equals ordinal plus one and follows the 1 to 9 mapping in the comment above.
     */
    PASSPORT(1),
    ID_CARD(2),
    BIRTH_CARD(3),
    HONG_KONG_CARD(4),
    OFFICER_CARD(5),
    DRIVER_CARD(6),
    TAIWAN_CARD(7),
    HOME_CARD(8),
    OTHER(9);

    private int value;

    ATTravellerIdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
