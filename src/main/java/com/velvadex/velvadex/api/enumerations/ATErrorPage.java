/*
 * Four named error page states with no values or behaviour attached.
 */
package com.velvadex.velvadex.api.enumerations;

public enum ATErrorPage {
    WIFI_ERROR,
    SERVER_ERROR,
    EMPTY_ERROR,
    NONE
}
