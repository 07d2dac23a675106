/*
 * A generic wrapper around one operation's request object. A caller sets the code and the request
 * object, while frontEndType already holds the Android value.
 */
package com.velvadex.velvadex.api.request;

import com.velvadex.velvadex.api.ATFrontEndType;

/**
 * The envelope of every call to the service: the API code that names the operation, the front
 * end that sends it, and the operation's own request object.
 */
public class ATAPIRequest<T> {
    private String code;
    /**
     * Set when the object is built, so every request from this client carries the Android front
     * end type unless setFrontEndType changes it.
     */
    private int frontEndType = ATFrontEndType.ANDROID.getValue();
    /**
     * The type parameter fixes which request class this envelope carries.
     */
    private T requestObject;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFrontEndType() {
        return frontEndType;
    }

    public void setFrontEndType(int frontEndType) {
        this.frontEndType = frontEndType;
    }

    public T getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(T requestObject) {
        this.requestObject = requestObject;
    }
}
