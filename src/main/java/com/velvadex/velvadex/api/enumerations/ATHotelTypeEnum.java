/*
 * Gives each accommodation type a numeric string code through toString, numbered from "1" for
 * HOTEL to "15" for STANDARD_CAMPSITES in declaration order.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATHotelTypeEnum {

    HOTEL,

    MOTEL,

    APARTMENT,

    COTTAGES_CABINS_HOUSES,

    BACK_PACKAGE_HOTEL,

    GUEST_HOUSE,

    BOUTIQUE,

    RESORT,

    CRUISE,

    VILLA,

    BUNGALOW,

    HOME_STAY,

    CHALET,

    LUXURY_CAMPSITES,

    STANDARD_CAMPSITES;

    @Override
    public String toString() {
        String des;
        switch (this) {
            case HOTEL:
                des = "1";
                break;

            case MOTEL:
                des = "2";
                break;

            case APARTMENT:
                des = "3";
                break;

            case COTTAGES_CABINS_HOUSES:
                des = "4";
                break;

            case BACK_PACKAGE_HOTEL:
                des = "5";
                break;

            case GUEST_HOUSE:
                des = "6";
                break;

            case BOUTIQUE:
                des = "7";
                break;

            case RESORT:
                des = "8";
                break;

            case CRUISE:
                des = "9";
                break;

            case VILLA:
                des = "10";
                break;

            case BUNGALOW:
                des = "11";
                break;

            case HOME_STAY:
                des = "12";
                break;

            case CHALET:
                des = "13";
                break;

            case LUXURY_CAMPSITES:
                des = "14";
                break;

            case STANDARD_CAMPSITES:
                des = "15";
                break;

            // No current constant reaches this branch, because all fifteen have a case. A constant
            // added without a case would print its name instead of a number.
            default:
                des = super.toString();
                break;
        }
        return des;
    }

}
