package com.velvadex.velvadex.api.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit Factory
 */
public class ATNetworkService$Factory {

    public static ATNetworkService create() {
        // Each call builds a new Retrofit and OkHttpClient and reads the host name at that moment,
        // so a changed host only affects services created afterwards.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetWorkUtils.getInstance().getHostName())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(ATNetworkService$RetrofitUtil.getInstance().genericClient())
                .build();

        return retrofit.create(ATNetworkService.class);
    }

}
