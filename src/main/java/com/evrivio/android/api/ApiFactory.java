/*
 * Builds the Retrofit clients for the two API versions from one shared recipe. Each public method
 * passes its base URL and a version interceptor to build. build chains that interceptor, then the
 * token interceptor, then a host rewrite when the evrivio.server property is set, and adds a Gson
 * converter that uses the fixed date pattern.
 */
package com.evrivio.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evrivio.android.Const;
import com.evrivio.android.api.interceptor.AuthInterceptorV3;
import com.evrivio.android.api.interceptor.VersionInterceptor;
import com.evrivio.android.api.interceptor.VersionInterceptorV3;
import com.evrivio.android.interfaces.api.IServerApi;
import com.evrivio.android.interfaces.api.IServerApiV3;
import com.evrivio.android.interfaces.api.TokenProvider;
import com.evrivio.android.utils.JsonUtil;
import com.evrivio.android.utils.Utils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of API v2 and v3. The system property evrivio.server (e.g.
 * "http://127.0.0.1:8123") sends every request to the code's host to that server instead.
 */
public final class ApiFactory {

    /**
     * Prefix that the rewrite matches; its length is cut from the URL before the override server
     * is prepended.
     */
    private static final String HOST = "https://api.cinema.example:30000";
    private static final String DEVICE_TYPE = "Android";
    private static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

    private ApiFactory() {
    }

    public static IServerApi create(Context context, TokenProvider tokenProvider) {
        return build(Const.BASE_URL, new VersionInterceptor(DEVICE_TYPE, Utils.getAppVersion(context)),
                tokenProvider).create(IServerApi.class);
    }

    public static IServerApiV3 createV3(Context context, TokenProvider tokenProvider) {
        return build(Const.BASE_URL_V3, new VersionInterceptorV3(DEVICE_TYPE, Utils.getAppVersion(context)),
                tokenProvider).create(IServerApiV3.class);
    }

    private static Retrofit build(String baseUrl, Interceptor version, TokenProvider tokenProvider) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(version)
                .addInterceptor(new AuthInterceptorV3(tokenProvider));
        // An empty property counts as unset, so no rewrite interceptor is added.
        String server = System.getProperty("evrivio.server");
        if (server != null && !server.isEmpty()) {
            // Added after the version and token interceptors, so it runs last and redirects the
            // request they produced.
            client.addInterceptor(chain -> {
                String url = chain.request().url().toString();
                if (!url.startsWith(HOST)) {
                    return chain.proceed(chain.request());
                }
                HttpUrl target = HttpUrl.get(server + url.substring(HOST.length()));
                return chain.proceed(chain.request().newBuilder().url(target).build());
            });
        }
        // Retrofit runs callbacks through main::post, so enqueued call results arrive on the main
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtil.create(DATE_FORMAT)))
                .callbackExecutor(main::post)
                .build();
    }
}
