package com.velvadex.velvadex.api.net;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.tracking.TrackingDeviceInfo;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义 http 头部信息
 */
public class ATNetworkService$RetrofitUtil {

    private static final String SIGN = "Sign";
    private static final String TOKEN = "Token";
    private static final String FLAG = "flag";
    private static final String USER_INFO = "userinfo"; // 用户信息
    private static final String ENCRYPTION = "1";
    private static final String NO_ENCRYPTION = "0";
    private static ATNetworkService$RetrofitUtil retrofitUtil = new ATNetworkService$RetrofitUtil();
    /**
     * Built once on first use and then reused, so a later change of language or app version is not
     * picked up until the process restarts.
     */
    private static TrackingDeviceInfo info;

    private ATNetworkService$RetrofitUtil() {
    }

    public static ATNetworkService$RetrofitUtil getInstance() {
        if (retrofitUtil == null) {
            retrofitUtil = new ATNetworkService$RetrofitUtil();
        }
        return retrofitUtil;
    }

    /**
     * 返回一个添加了自定义头部信息的 OkHttpClient 对象
     *
     * @return 一个 OkHttpClient 对象
     */
    final OkHttpClient genericClient() {
        // All three durations are 60000 ms, which is 60 seconds each.
        return new OkHttpClient().newBuilder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // Every request body must be an ATRequestBody. Any other body type throws
                        // ClassCastException here, and a request with no body throws
                        // NullPointerException on the next line.
                        ATRequestBody body = (ATRequestBody) chain.request().body();
                        builder.addHeader(SIGN, body.getSignValue());
                        builder.addHeader(TOKEN, body.getTokenValue());
                        builder.addHeader(FLAG, ENCRYPTION);
                        builder.addHeader(USER_INFO, getUserInfo());
                        AppLog.debug("request_e_head = " + SIGN + ":" + body.getSignValue());
                        // The token value is masked so it never appears in the log.
                        AppLog.debug("request_e_head = " + TOKEN + ":" + "***");
                        AppLog.debug("request_e_head = " + FLAG + ":" + "true");
                        Request request = builder.build();
                        AppLog.debug("request.url = " + request.url().url());
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    final String getUserInfo() {
        if (info == null) {
            info = new TrackingDeviceInfo();
            info.setChannel(ATApplication.getAppContext().getString(R.string.channel));
            info.setLanguage(AppUtils.getAppVersion(ATApplication.getAppContext()).getLanguage());
            info.setDeviceModel(AppUtils.getUmengChannel());
            info.setDeviceId(DeviceIdentifier.getInstance().deviceId);
            info.setOsVersion(DeviceIdentifier.getInstance().model);
            info.setNetworkType(DeviceIdentifier.getInstance().osVersion);
            info.setAppVersion(AppUtils.getAppVersion(ATApplication.getAppContext()).getAppVersion());
            info.setOsVersion(AppUtils.getAppVersion(ATApplication.getAppContext()).getOsVersion());
        }
        String str = "";
        // A serialization failure is only logged, and the request still proceeds.
        try {
            str = JSON.toJSONString(info);
        } catch (Exception e) {
            AppLog.errorWithException(e.getLocalizedMessage(), e);
        }
        try {
            return str.getBytes("UTF-8").toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

}
