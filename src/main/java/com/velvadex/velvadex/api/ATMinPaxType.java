/*
 * Passenger composition flags that toString turns into "0" or "1".
 */
package com.velvadex.velvadex.api;

public enum ATMinPaxType {

    ADULT_ONLY,
    ADULT_AND_CHILD;

    //0=只要成人；1=可带儿童
    @Override
    public String toString() {
        // Only two constants exist, so the default branch is never reached; adding a constant
        // without a case makes toString return its name().
        switch (this) {
            case ADULT_ONLY:
                return "0";
            case ADULT_AND_CHILD:
                return "1";
            default:
                return super.toString();
        }
    }
}
