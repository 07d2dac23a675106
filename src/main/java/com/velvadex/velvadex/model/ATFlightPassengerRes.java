/*
 * Carries a result and a message, both strings; booleanResult holds text rather than a boolean, so
 * callers must compare or parse it themselves.
 */
package com.velvadex.velvadex.model;

public class ATFlightPassengerRes {
    private String booleanResult;
    private String message;

    public String getBooleanResult() {
        return booleanResult;
    }

    public void setBooleanResult(String booleanResult) {
        this.booleanResult = booleanResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
