/*
 * Rewrites each outgoing request URL to carry DeviceType, User-Agent and ApplicationVersion query
 * parameters, with deviceType filling both of the first two.
 */
package com.evrivio.android.api.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VersionInterceptor implements Interceptor {

    private String deviceType;
    private String version;

    public VersionInterceptor(String deviceType, String version) {
        this.deviceType = deviceType;
        this.version = version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // setQueryParameter replaces any value already present under the same name, so a URL that
        // already has DeviceType ends up with exactly one.
        HttpUrl url = original.url().newBuilder()
                .setQueryParameter("DeviceType", deviceType)
                .setQueryParameter("User-Agent", deviceType)
                .setQueryParameter("ApplicationVersion", version)
                .build();

        return chain.proceed(original.newBuilder().url(url).build());
    }
}
