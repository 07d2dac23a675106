/*
 * Enum with a single constant whose name() is its only content.
 */
package com.velvadex.velvadex.api;

public enum ATAPIName {
    GetServiceApiResult;

}
