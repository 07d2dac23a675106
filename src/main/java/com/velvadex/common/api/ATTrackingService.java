/*
 * Declares a Retrofit POST endpoint that sends a tracking request, wrapped in an API request
 * envelope, as the JSON body and emits the wrapped string response as an RxJava Observable.
 */
package com.velvadex.common.api;

import com.velvadex.common.tracking.tracktrigger.ATAPIRequest;
import com.velvadex.common.tracking.tracktrigger.ATAPIResponse;
import com.velvadex.common.tracking.tracktrigger.ATTrackingRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 发送跟踪信息
 *
 */

public interface ATTrackingService {
    @POST("api/GetServiceApiResult")
    Observable<ATAPIResponse<String>> sendTracking(@Body ATAPIRequest<ATTrackingRequest> request);
}
