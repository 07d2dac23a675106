/*
 * Turns a request object into an encrypted JSON body. fastjson serializes the value, AesCipherUtil
 * encrypts that text, and the result is wrapped in an ATRequestBody tagged with a sign and a
 * token, both derived from one timestamp.
 */
package com.velvadex.velvadex.api.net;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.encryptionutils.AesCipherUtil;
import com.velvadex.velvadex.encryptionutils.Encryptor;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final String TAG = "JsonRequestBodyConverter";
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        String request = null;
        // The timestamp is captured once so the sign and the token are built from the same
        // millisecond value.
        long time = System.currentTimeMillis();
        try {
            request = AesCipherUtil.encrypt(JSON.toJSONString(value));
        } catch (Exception e) {
            AppLog.errorWithException(TAG, e);
        }
        AppLog.debug("request = " + request);
        ATRequestBody may = ATRequestBody.create(MEDIA_TYPE, request);
        // The sign covers the timestamp joined with the plain JSON, not the encrypted text that
        // goes into the body.
        may.setSignValue(getSingValue(JSON.toJSONString(value), time));
        may.setTokenValue(getTokenValue(time));
        return may;
    }

    /**
     * 获取签名
     */
    private String getSingValue(String content, long time) {
        return Encryptor.sign(StringUtils.join(new String[]{String.valueOf(time), content}));
    }

    /**
     * 获取基于BASE64编码的Token
     */
    private String getTokenValue(long time) {
        // NO_WRAP keeps the token on a single line; for time 1000 the token is MTAwMA==.
        return Base64.encodeToString(String.valueOf(time).getBytes(), Base64.NO_WRAP);
    }
}
