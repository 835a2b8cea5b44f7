/*
 * Builds, on first use, the one Retrofit client behind every request. It uses an OkHttp client
 * with 15-second connect and read timeouts, Gson for JSON bodies and RxJava2 Observables as return
 * types. getInstance is synchronized, so threads racing the first call still share one instance,
 * and callers reach the endpoints through getApiService.
 */
package com.tx.labourservices.base;

import com.tx.labourservices.R;
import com.tx.labourservices.app.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端, 后台地址取自字符串资源 base_url.
 */
public class ApiRetrofit {

    private static ApiRetrofit apiRetrofit;
    private final ApiServer apiServer;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // The base URL is read through App.getContext(), so the first getInstance call must come
        // after App.onCreate, while the context is still null before it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }
}
