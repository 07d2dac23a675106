package com.velvadex.backend;

import com.alibaba.fastjson.JSONObject;

/**
 * One decrypted call: the ATAPIRequest envelope ({"code", "frontEndType", "requestObject"}),
 * the sign/token headers and the address the app reached the backend at.
 */
public class ApiCall {

    private final String code;
    private final int frontEndType;
    private final JSONObject request;
    private final String sign;
    private final String token;
    private final String baseUrl;

    public ApiCall(String code, int frontEndType, JSONObject request, String sign, String token, String baseUrl) {
        this.code = code;
        this.frontEndType = frontEndType;
        this.request = request == null ? new JSONObject() : request;
        this.sign = sign;
        this.token = token;
        this.baseUrl = baseUrl;
    }

    public String code() {
        return code;
    }

    public int frontEndType() {
        return frontEndType;
    }

    /** The request object (empty when the app sent none). */
    public JSONObject request() {
        return request;
    }

    public String sign() {
        return sign;
    }

    public String token() {
        return token;
    }

    public String str(String key) {
        return request.getString(key);
    }

    /** An int field of the request object, or def when it is absent or not a number. */
    public int intParam(String key, int def) {
        Object value = request.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    /** A data path starting with "/" as an address on this backend ("http://host:port/path"). */
    public String url(String path) {
        if (path == null || !path.startsWith("/")) {
            return path;
        }
        return baseUrl + path.substring(1);
    }
}
