/*
 * Flight cabin classes whose toString gives a capitalised label, for example EconomyPremium for
 * ECONOMYPREMIUM.
 */
package com.velvadex.velvadex.constant;

/**
 * 机票舱位等级
 */
public enum FlightCabinClass {
    FIRST, BUSINESS, ECONOMYPREMIUM, ECONOMY;

    @Override
    public String toString() {
        String string;
        switch (this) {
            case FIRST:
                string = "First";
                break;
            case BUSINESS:
                string = "Business";
                break;
            case ECONOMYPREMIUM:
                string = "EconomyPremium";
                break;
            case ECONOMY:
                string = "Economy";
                break;
            // No current constant reaches this branch; it falls back to the constant name.
            default:
                string = super.toString();
        }
        return string;
    }
}
