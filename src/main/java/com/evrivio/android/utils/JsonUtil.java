/*
 * Gives out Gson instances: a default one, or one that uses the given pattern for Date fields when
 * writing and reading JSON.
 */
package com.evrivio.android.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Factory based on {@link com.google.gson.Gson} etc.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static Gson create() {
        return new Gson();
    }

    public static Gson create(final String dateFormat) {
        return new GsonBuilder()
                .setDateFormat(dateFormat)
                .create();
    }
}
