/*
 * Reads a Retrofit response body in full as text, logs it, and parses it with fastjson into the
 * Type Retrofit asked for. The text is parsed as plain JSON, with no decryption step.
 */
package com.velvadex.velvadex.api.net;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.util.AppLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;

    JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        AppLog.debug("response = " + response);
        return JSON.parseObject(response, type);
    }
}
