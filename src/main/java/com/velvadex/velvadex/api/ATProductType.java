/*
 * Product categories rendered by toString as mixed-case labels; the package constants cover
 * ticket, hotel-plus-tour, flight-plus-hotel and flight-plus-hotel-plus-ticket bundles.
 */
package com.velvadex.velvadex.api;

public enum ATProductType {

    HOTEL,
    FLIGHT,
    PACKAGE_T,//门票
    PACKAGE_HT,//酒+景
    PACKAGE_FH,//机+酒
    PACKAGE_FHT;//机+酒+门票

    @Override
    public String toString() {
        // Each case turns the constant into capitalised words joined by underscores, e.g.
        // PACKAGE_FHT to "Package_FHT", so name().equals(toString()) never holds.
        switch (this) {
            case HOTEL:
                return "Hotel";
            case FLIGHT:
                return "Flight";
            case PACKAGE_T:
                return "Package_T";
            case PACKAGE_HT:
                return "Package_HT";
            case PACKAGE_FH:
                return "Package_FH";
            case PACKAGE_FHT:
                return "Package_FHT";
            default:
                return super.toString();
        }
    }
}
