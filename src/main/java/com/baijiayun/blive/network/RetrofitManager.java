package com.baijiayun.blive.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ApiService of the token service. Its address is a setting: setBaseUrl, else the system
 * property blive.baseUrl. deployType is the deployment the embedding app chose (preference
 * "brtc"/"kDeployType").
 */
public class RetrofitManager {
    public static int deployType = 0;

    private static String baseUrl;
    private static ApiService apiService;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        // Only the next getApiService builds on the new address. A service already handed out
        // keeps the old one.
        destroy();
    }

    /** The address, ending in "/" as Retrofit wants it. */
    public static String getBaseUrl() {
        // setBaseUrl wins over the system property. The property is read again at each call, but
        // is used only when the service is next built.
        String url = baseUrl != null ? baseUrl : System.getProperty("blive.baseUrl", "");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized so that callers racing on first use share one built service.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public static synchronized void destroy() {
        apiService = null;
    }
}
