package com.evrivio.android.interfaces;

/**
 * Интерфейс обратной связи API
 */

public interface IApiCallback<T> {

    void onData(T data);

    /**
     * Failure path: a numeric code and a message arrive instead of data.
     */
    void onError(int code, String errorMessage);

}
