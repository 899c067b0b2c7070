/*
 * Turns app-level requests into calls on the injected IServerApiV3, adding fixed arguments such as
 * the "application/json" string and turning dates and flags into strings. Each method returns
 * void, and its result arrives later through EvrivioCallbackV3. That callback hides the preloader,
 * then sends data to onData or failures to onError and the activity. Because the callback shows
 * the preloader in its constructor, the progress bar appears as soon as a method here runs. Calls
 * recorded in callList can be cancelled by their owner, and a cancelled call is dropped in
 * onFailure.
 */
package com.evrivio.android.api;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOArticles;
import com.evrivio.android.api.dto.DTOCLientInfoAnswer;
import com.evrivio.android.api.dto.DTOCertificate;
import com.evrivio.android.api.dto.DTOMessages;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.api.dto.DTOPasswordRestore;
import com.evrivio.android.api.dto.DTOSingleMessage;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.interfaces.api.IServerApiV3;
import com.evrivio.android.utils.DateFormatUtil;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Thin layer over IServerApiV3. Every method builds the Retrofit call, records it in callList when
 * one is given, then enqueues it with a EvrivioCallbackV3 bound to the caller's activity,
 * callback, preloader and error sink. callList, activity, preloader and errorTransfer may be null.
 * callback must not be, because the response handler calls it without a check.
 */
public class ApiServiceV3 {

    /**
     * The interface that every method delegates to; it is set once in the constructor and never
     * reassigned.
     */
    private IServerApiV3 apiV3;


    public ApiServiceV3(IServerApiV3 api) {
        this.apiV3 = api;
    }

    /**
     * Passes the fixed literal "email" alongside login and code, so every confirmation sent
     * through this method carries that same value.
     */
    public void emailConfirm(final String login, final String code, final List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOCLientInfoAnswer> apiCallback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOCLientInfoAnswer> call = apiV3.emailConfirm(login, code, "email", "application/json");
        if (callList != null) {
            callList.add(call);
        }
        // The call is added to callList before enqueue, so it is already listed for cancellation
        // by the time any response can arrive. Building the callback on this line is what shows
        // the preloader.
        call.enqueue(new EvrivioCallbackV3<>(activity, apiCallback, preloader, errorTransfer));
    }


    /**
     * date, idRegion, idShow, idHall and idBuilding may all be null. A null date is passed on as a null dt
     * rather than as a formatted string.
     */
    public void getPerformances(Date date, String idRegion, String idShow, boolean split, String idHall, String idBuilding, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMovies> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        String dt = null;

        if (date != null) {
            // The region-id overload uses the same DateFormatUtil.monthFirst pattern, so both
            // overloads send dates in one format.
            dt = DateFormatUtil.monthFirst().format(date);
        }
        String technology = null;

        // The "splitplaces" program type is sent only when split is true. Otherwise technology stays
        // null.
        if (split) {
            technology = "splitplaces";
        }
        // Argument order matters: content type, date, region, show, technology, hall, building.
        // Null slots go to IServerApiV3 unchanged, e.g. split false with idHall null sends
        // technology null and idHall null.
        Call<DTOMovies> call = apiV3.getPerformances("application/json",dt,idRegion, idShow,technology,idHall,idBuilding);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }

    /**
     * Submits fio, document and phone for orderId in one request; none of them is checked for null
     * or empty here, so validation rests with the caller or the server.
     */
    public void putPushkinData(String orderId, String fio, String document, String phone, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOAnswer> call = apiV3.putPushkinData("application/json",orderId,fio, document, phone);
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    /**
     * cityId goes through unchanged, so any int, including zero or a negative value, reaches the
     * server; getAllNews below differs only in the interface method it calls.
     */
    public void getAllBlog(List<Call> callList, int cityId, BaseEvrivioActivity activity, IApiCallback<DTOArticles> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOArticles> call =  apiV3.getAllBlog(cityId);
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }
    public void getAllNews(List<Call> callList, int cityId, BaseEvrivioActivity activity, IApiCallback<DTOArticles> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOArticles> call =  apiV3.getAllNews(cityId);
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }


    /**
     * certUid comes first and the content type second, the reverse of the order used by
     * putPushkinData and deleteAccount.
     */
    public void getCertificate(List<Call> callList, String certUid, BaseEvrivioActivity activity, IApiCallback<DTOCertificate> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOCertificate> call =  apiV3.getCertificate(certUid,"application/json");
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    /**
     * Pagination is left to the caller: nextPage and perPage are sent as given, and the caller
     * tracks which page to ask for next.
     */
    public void getMessagesList(int nextPage, int perPage,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMessages> callback, IPreloader preloader, ITransferData<String> errorTransfer){
       Call<DTOMessages> call = apiV3.getMessagesList(nextPage,perPage);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }

    public void getMessage(String messageId,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOSingleMessage> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOSingleMessage> call = apiV3.getMessage(messageId);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    /**
     * deleteMessage and readMessage differ only in the interface method used; both expect a
     * DTOAnswer, and EvrivioCallbackV3 treats it as success only when its result is "ok".
     */
    public void deleteMessage(String messageId, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOAnswer> call = apiV3.deleteMessage(messageId);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }


    public void readMessage(String messageId, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOAnswer> call = apiV3.readMessage(messageId);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    /**
     * clientId and token follow the content type; the answer is a plain DTOAnswer, so success is
     * judged by the same "ok" result check in EvrivioCallbackV3.
     */
    public void deleteAccount(String clientId, String token, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOAnswer> call = apiV3.deleteAccount("application/json",clientId, token);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    /**
     * authType is forwarded as given, unlike emailConfirm, which supplies its own fixed literal.
     */
    public void passwordRestore(String login, String password,String authType,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOPasswordRestore> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOPasswordRestore> call = apiV3.passwordRestore(login, password,authType,"application/json");

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    public void getPerformances(Date date, int idRegion,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMovies> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        // Unlike the filtered overload, this one has no null check on date before formatting, so
        // callers must pass a non-null date.
        String dt = DateFormatUtil.monthFirst().format(date);
        Call<DTOMovies> call = apiV3.getPerformances("application/json",dt,idRegion);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }
    /**
     * Sends only the region id, with no date and no filters.
     */
    public void getPerformances(int idRegion,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMovies> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOMovies> call = apiV3.getPerformances("application/json",idRegion);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }
}
