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

import java.text.SimpleDateFormat;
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

    private IServerApiV3 apiV3;


    public ApiServiceV3(IServerApiV3 api) {
        this.apiV3 = api;
    }

    public void emailConfirm(final String login, final String code, final List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOCLientInfoAnswer> apiCallback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOCLientInfoAnswer> call = apiV3.emailConfirm(login, code, "email", "application/json");
        // The call is added before enqueue, so the holder can cancel it at any point while it is
        // in flight. A cancelled call reaches onFailure, which returns without showing an error or
        // dismissing the progress bar.
        if (callList != null) {
            callList.add(call);
        }
        // The callback's constructor shows the progress bar, so the bar appears as the request is
        // queued and is hidden by the first non-cancelled outcome.
        call.enqueue(new EvrivioCallbackV3<>(activity, apiCallback, preloader, errorTransfer));
    }


    /**
     * date, place, progName, sort and genre may all be null. A null date is passed on as a null dt
     * rather than as a formatted string.
     */
    public void getPerformances(Date date, String place, String progName, boolean test, String sort, String genre, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMovies> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        String dt = null;

        if (date != null) {
            // The cinema-id overload uses the same DateFormatUtil.monthFirst pattern, so both
            // overloads send dates in one format.
            SimpleDateFormat sdf = DateFormatUtil.monthFirst();
            dt = sdf.format(date);
        }
        String progType = null;

        // The "splitplaces" program type is sent only when test is true. Otherwise progType stays
        // null.
        if (test) {
            progType = "splitplaces";
        }
        Call<DTOMovies> call = apiV3.getPerformances("application/json",dt,place, progName,progType,sort,genre);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }

    public void putPushkinData(String cardNumber, String fio, String pin, String disc, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOAnswer> call = apiV3.putPushkinData("application/json",cardNumber,fio, pin, disc);
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    public void getAllBlog(List<Call> callList, int page, BaseEvrivioActivity activity, IApiCallback<DTOArticles> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOArticles> call =  apiV3.getAllBlog(page);
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }
    public void getAllNews(List<Call> callList, int page, BaseEvrivioActivity activity, IApiCallback<DTOArticles> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOArticles> call =  apiV3.getAllNews(page);
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }


    public void getCertificate(List<Call> callList, String shotcode, BaseEvrivioActivity activity, IApiCallback<DTOCertificate> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOCertificate> call =  apiV3.getCertificate(shotcode,"application/json");
        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    public void getMessagesList(int nextPage, int perPage,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMessages> callback, IPreloader preloader, ITransferData<String> errorTransfer){
       Call<DTOMessages> call = apiV3.getMessagesList(nextPage,perPage);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }

    public void getMessage(String msg_id,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOSingleMessage> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOSingleMessage> call = apiV3.getMessage(msg_id);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    public void deleteMessage(String msgid, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOAnswer> call = apiV3.deleteMessage(msgid);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }


    public void readMessage(String msgid, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOAnswer> call = apiV3.readMessage(msgid);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    public void deleteAccount(String confirm, String password, List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOAnswer> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOAnswer> call = apiV3.deleteAccount("application/json",confirm, password);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    public void passwordRestore(String email, String password,String repassword,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOPasswordRestore> callback, IPreloader preloader, ITransferData<String> errorTransfer){
        Call<DTOPasswordRestore> call = apiV3.passwordRestore(email, password,repassword,"application/json");

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));
    }

    /**
     * Unlike the filtered overload, this one formats date without a null check, so date must not
     * be null.
     */
    public void getPerformances(Date date, int cinemaId,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMovies> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        SimpleDateFormat sdf = DateFormatUtil.monthFirst();
        String dt = sdf.format(date);
        Call<DTOMovies> call = apiV3.getPerformances("application/json",dt,cinemaId);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }
    /**
     * Sends only the cinema id, with no date and no filters.
     */
    public void getPerformances(int cinemaId,  List<Call> callList, BaseEvrivioActivity activity, IApiCallback<DTOMovies> callback, IPreloader preloader, ITransferData<String> errorTransfer) {
        Call<DTOMovies> call = apiV3.getPerformances("application/json",cinemaId);

        if (callList != null) {
            callList.add(call);
        }
        call.enqueue(new EvrivioCallbackV3<>(activity, callback, preloader, errorTransfer));

    }
}
