package com.velvadex.backend;

/**
 * A refused call: the reply carries success=false and this message.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
