/*
 * Handles Retrofit responses whose body is an envelope holding a numeric result code, a
 * description and a data payload, and unwraps data for the caller. A response is a success only
 * when body and data are present, result is 200 and data.isOk() is true; only then does
 * callback.onData receive the inner payload. Every other response reaches callback.onError.
 * Transport failures do not call the callback at all; they go to the activity and loadingFailure
 * instead.
 */
package com.evrivio.android.api;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOResponse;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ITransferData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvrivioCallback<R extends DTOAnswer, T extends DTOResponse<R>> implements Callback<T> {

    private IApiCallback<R> callback;
    private BaseEvrivioActivity errorOutput;
    private IPreloader preloader;
    private ITransferData<String> loadingFailure;

    EvrivioCallback(BaseEvrivioActivity errorOutput, IApiCallback<R> callback, IPreloader preloader, ITransferData<String> loadingFailure) {
        this.loadingFailure = loadingFailure;
        this.preloader = preloader;
        this.callback = callback;
        this.errorOutput = errorOutput;
        if (preloader != null) {
            preloader.showProgressBar();
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call returns here, so no message, preloader dismissal or failure transfer
        // happens for it.
        if (call.isCanceled()) return;

        if (errorOutput != null) {
            errorOutput.showError("Сервер не доступен. Попробуйте позднее");
        }
        if (preloader != null) {
            preloader.dismissProgressBar();
        }
        if (loadingFailure != null) {
            loadingFailure.transfer(t.getMessage());
        }
        t.printStackTrace();
    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (preloader != null) {
            preloader.dismissProgressBar();
        }
        T body = response.body();

        // result is the envelope's own code, not the HTTP status: a body with result 404 takes
        // this branch even when HTTP returned 200.
        if (body == null || body.data == null || body.result != 200) {
            String errorMessage = "Ошибка сервера";
            if (errorOutput != null) {
                if (body != null && body.description != null && !body.description.isEmpty()) {
                    errorMessage = body.description;
                }
                errorOutput.showError(errorMessage);
            }

            callback.onError(body == null ? 0 : body.result, body == null ? "" : body.description);
            return;
        }

        if (body.data.isOk()) {
            callback.onData(body.data);
        } else {
            callback.onError(body.result, body.description);
            if (errorOutput != null) {
                errorOutput.showError(body.description);
            }
        }
    }
}
