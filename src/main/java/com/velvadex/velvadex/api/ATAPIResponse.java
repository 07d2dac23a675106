/*
 * A plain bean with a setter for each field, so a converter can fill it one field at a time; T is
 * the type of data the call expects back.
 */
package com.velvadex.velvadex.api;

/**
 * The envelope of every answer from the service: whether the operation succeeded, the message
 * to show when it did not, and the operation's data.
 */
public class ATAPIResponse<T> {
    /**
     * False until set, so an answer that lacks the flag reads as a failure.
     */
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
