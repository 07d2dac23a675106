/*
 * Maps each payment result state to a fixed four-digit status string through toString, so a
 * constant can be compared with or sent as the raw code text; for example, CANCEL prints as
 * "6001".
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATAliPayResponseCode {

    SUCCESS,

    IN_PROGRESS,

    FAILURE,

    CANCEL,

    INTERNET_ERROR;

    @Override
    public String toString() {
        String des;
        switch (this) {
            case SUCCESS:
                des = "9000";
                break;

            case IN_PROGRESS:
                des = "8000";
                break;

            case FAILURE:
                des = "4000";
                break;

            case CANCEL:
                des = "6001";
                break;

            case INTERNET_ERROR:
                des = "6002";
                break;

            default:
                des = super.toString();
                break;
        }
        return des;
    }

}
