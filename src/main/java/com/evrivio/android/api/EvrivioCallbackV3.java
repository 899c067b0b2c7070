/*
 * Handles Retrofit responses whose body is the DTOAnswer itself, with no envelope, and passes that
 * whole body to callback.onData on success. Success needs HTTP status 200, a non-null body with a
 * non-null result, and a result equal to "ok"; anything else goes to callback.onError. Preloader
 * handling and the transport-failure path match EvrivioCallback, except that the stack trace is
 * not printed.
 */
package com.evrivio.android.api;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ITransferData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvrivioCallbackV3<T extends DTOAnswer> implements Callback<T> {

    private IApiCallback<T> callback;
    private BaseEvrivioActivity errorOutput;
    private IPreloader preloader;
    private ITransferData<String> loadingFailure;

    EvrivioCallbackV3(BaseEvrivioActivity errorOutput, IApiCallback<T> callback, IPreloader preloader, ITransferData<String> loadingFailure) {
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

    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // The preloader is dismissed before the body is read, so it goes away on both the success
        // and the error path.
        if (preloader != null) {
            preloader.dismissProgressBar();
        }


        T body = response.body();
        // Retrofit leaves body() null for a non-2xx response, so e.g. HTTP 500 ends in onError(0,
        // "") with the generic message.
        if (body == null || body.getResult() == null  || response.code() != 200) {
            // Unlike EvrivioCallback, this path never shows the server's description. The user
            // always sees the generic message.
            String errorMessage = "Ошибка сервера";
            if (errorOutput != null) {
                errorOutput.showError(errorMessage);
            }

            callback.onError(body == null ? 0 : body.getErrorCode(), body == null ? "" : body.getDescription());
            return;
        }

        // The comparison is case-sensitive: a result of "OK" goes to onError with the body's error
        // code and description, and the activity then shows that description.
        if (body.getResult().equals("ok")) {
            callback.onData(body);
        } else {
            callback.onError(body.getErrorCode(), body.getDescription());
            if (errorOutput != null) {
                errorOutput.showError(body.getDescription());
            }
        }
    }
}
