/*
 * Adds the user token from the TokenProvider as an X-Token header to each outgoing OkHttp request;
 * the request goes on unchanged when there is no provider or the token is null or empty.
 */
package com.evrivio.android.api.interceptor;

import com.evrivio.android.interfaces.api.TokenProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptorV3 implements Interceptor {

    private TokenProvider tokenProvider;

    public AuthInterceptorV3(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // The token is fetched on every request rather than stored here, so a token change takes
        // effect on the next call.
        String session = tokenProvider != null ? tokenProvider.getUserToken() : null;
        if (session != null && !session.isEmpty()) {
            requestBuilder.addHeader("X-Token", session);
        }

        return chain.proceed(requestBuilder.build());
    }
}
