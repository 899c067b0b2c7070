/*
 * Sends the constructor's device type and version as X-User-Agent and X-AppVersion headers on each
 * outgoing request, rather than as URL query parameters.
 */
package com.evrivio.android.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VersionInterceptorV3 implements Interceptor {

    private String deviceType;
    private String version;

    public VersionInterceptorV3(String deviceType, String version) {
        this.deviceType = deviceType;
        this.version = version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // addHeader appends, so a request that already carries either header will hold two values
        // for it.
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("X-User-Agent", deviceType)
                .addHeader("X-AppVersion", version);

        return chain.proceed(requestBuilder.build());
    }
}
