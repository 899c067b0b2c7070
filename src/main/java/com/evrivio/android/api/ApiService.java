/*
 * Turns each server operation into a non-blocking request. The only state is the IServerApi
 * captured by the constructor, and every method shares it. A method asks that api for a Retrofit
 * Call, appends the Call to the caller's optional tracking list, and enqueues it with an
 * EvrivioCallback carrying the activity, result callback, preloader and transfer handler. A few
 * methods reshape their inputs before sending: Dates become Strings through
 * DateFormatUtil.monthFirst(), one method derives a second date with Utils.incrementTwoMonth, and
 * a boolean flag becomes a literal or null. Overloads of getPerformances and passwordRestore are
 * chosen at compile time by argument types.
 */
package com.evrivio.android.api;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOCLientInfoAnswer;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTODateList;
import com.evrivio.android.api.dto.DTOGooglePayAnswer;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.api.dto.DTOOrderAnswer;
import com.evrivio.android.api.dto.DTOPasswordRestore;
import com.evrivio.android.api.dto.DTOPaymentAnswer;
import com.evrivio.android.api.dto.DTOPlaces;
import com.evrivio.android.api.dto.DTOResponse;
import com.evrivio.android.api.dto.DTOReservedOrders;
import com.evrivio.android.api.dto.DTOShowsInfo;
import com.evrivio.android.api.dto.DTOSignInAnswer;
import com.evrivio.android.api.dto.DTOSubsSale;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.interfaces.api.IServerApi;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.Utils;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Thin asynchronous wrapper over IServerApi. Every public method follows the same three steps:
 * build a Retrofit Call from the arguments, optionally record it in the caller's list, then
 * enqueue it with a new EvrivioCallback. No method blocks, returns a result or checks its
 * arguments. All outcomes reach the caller through the callback.
 */
public class ApiService {

    /**
     * Source of every Call this class enqueues. Only the constructor sets it and nothing reassigns
     * it, so all requests from one ApiService go through the same IServerApi. A null here is not
     * caught at construction and surfaces as a NullPointerException on the first method call.
     */
    private IServerApi api;

    /**
     * Stores the given IServerApi as is, with no null check. The instance must already be usable,
     * since each method calls it directly with no fallback.
     */
    public ApiService(IServerApi api) {
        this.api = api;
    }

    /**
     * Template shared by every method below. Only the IServerApi method and the response type
     * change. The calls, activity, preloader and iTransferData parameters pass straight through to
     * the list and to EvrivioCallback.
     */
    public void addDevice(String deviceId, List<Call> calls, BaseEvrivioActivity activity,
                          IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                          ITransferData<String> iTransferData) {
        // deviceId is forwarded unchanged. Building the Call does not contact the server; in
        // Retrofit the request only goes out once enqueue is called at the end of this method.
        Call<DTOResponse<DTOAnswer>> call = api.addDevice(deviceId);
        // The list is optional and belongs to the caller. The Call is added before enqueue, so it
        // is already listed when the request starts, and the owner can reach it later, for example
        // through Retrofit's Call.cancel(). The list is a raw List<Call>, so requests with
        // different response types can share one list. With a null list the caller keeps no handle
        // to this request.
        if (calls != null) {
            calls.add(call);
        }
        // A new EvrivioCallback is created for each request. The activity, preloader and transfer
        // handler travel with this Call only. A Retrofit Call can be enqueued only once, so each
        // method invocation builds a new Call. Re-enqueueing one taken from the calls list throws
        // IllegalStateException.
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Takes idShow as its only request argument and expects a plain DTOAnswer. Compare
     * getSubsSalessStart further down, which takes no arguments and is typed DTOSubsSale.
     */
    public void addSubsSalessStart(String idShow, List<Call> calls, BaseEvrivioActivity activity,
                                   IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                                   ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.addSubsSalessStart(idShow);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Exposed as androidPay but calls api.googlePay. paymentToken, orderId and clientIp are
     * forwarded unchanged and in this order. The response type is DTOGooglePayAnswer, not
     * DTOPaymentAnswer like the other payment methods.
     */
    public void androidPay(String paymentToken, String orderId, String clientIp, List<Call> calls,
                           BaseEvrivioActivity activity,
                           IApiCallback<DTOGooglePayAnswer> iApiCallback, IPreloader preloader,
                           ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOGooglePayAnswer>> call = api.googlePay(paymentToken, orderId, clientIp);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * loginOrEmail and password go to api.authClient in that order. DTOSignInAnswer is also the
     * reply type of contactVerify, sendSMS and both social sign-in methods, so one
     * IApiCallback<DTOSignInAnswer> implementation can serve all of them.
     */
    public void authClient(String loginOrEmail, String password, List<Call> calls,
                           BaseEvrivioActivity activity, IApiCallback<DTOSignInAnswer> iApiCallback,
                           IPreloader preloader, ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOSignInAnswer>> call = api.authClient(loginOrEmail, password);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Order ids are Strings here, as in estOrder, pay, payPushkin and payWithCert. createOrder
     * instead works with int identifiers, so values moving between the two groups need converting
     * by the caller.
     */
    public void cancellationOrder(String orderId, List<Call> calls, BaseEvrivioActivity activity,
                                  IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                                  ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.cancellationOrder(orderId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Only the new password is passed to api.changePassword. This method supplies no other
     * identifying argument.
     */
    public void changePassword(String password, List<Call> calls, BaseEvrivioActivity activity,
                               IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                               ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.changePassword(password);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * tag is forwarded unchanged to api.changeTag with a plain DTOAnswer reply. No empty or null
     * check happens first.
     */
    public void changeTag(String tag, List<Call> calls, BaseEvrivioActivity activity,
                          IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                          ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.changeTag(tag);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * contact and code are both Strings, sent in that order, so a swap compiles. The reply is
     * DTOSignInAnswer, the same type as authClient's, so a verification result is handled by the
     * same callback type as a sign-in.
     */
    public void contactVerify(String contact, String code, List<Call> calls,
                              BaseEvrivioActivity activity, IApiCallback<DTOSignInAnswer> iApiCallback,
                              IPreloader preloader, ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOSignInAnswer>> call = api.contactVerify(contact, code);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * The order is password, email, firstName, lastName, cityId, and cityId is a String here. The
     * read queries such as getDates take an int city id instead.
     */
    public void createClientByEmail(String password, String email, String firstName, String lastName, String cityId,
                                    List<Call> calls, BaseEvrivioActivity activity,
                                    IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                                    ITransferData<String> iTransferData) {
        // api.createClientByEmail receives the five Strings in exactly the order this method
        // declares them. Any reordering on either side breaks silently because every argument is a
        // String.
        Call<DTOResponse<DTOAnswer>> call = api.createClientByEmail(password, email, firstName, lastName, cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Password comes first here, as in createClientByEmail, then phone and cellular. cityId is the
     * sixth argument. Positional Strings make swaps compile silently.
     */
    public void createClientByPhone(String password, String phone, String cellular, String firstName, String lastName,
                                    String cityId, List<Call> calls, BaseEvrivioActivity activity,
                                    IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                                    ITransferData<String> iTransferData) {
        // phone and cellular are separate arguments and both are forwarded as given. Nothing here
        // copies one into the other when one of them is null or empty.
        Call<DTOResponse<DTOAnswer>> call = api.createClientByPhone(password, phone, cellular, firstName, lastName, cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * ifDiscount, idPerformance and placeIds are sent as separate arguments. Nothing here checks
     * that placeIds is non-null or non-empty.
     */
    public void createOrder(int ifDiscount, int idPerformance, List<Integer> placeIds, List<Call> calls,
                            BaseEvrivioActivity activity, IApiCallback<DTOOrderAnswer> iApiCallback,
                            IPreloader preloader, ITransferData<String> iTransferData) {
        // ifDiscount is an int, not a boolean, so whatever value the caller passes reaches the
        // server unchanged, not just 0 or 1.
        Call<DTOResponse<DTOOrderAnswer>> call = api.createOrder(ifDiscount, idPerformance, placeIds);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Same deviceId String and DTOAnswer reply as addDevice. No local record of registered devices
     * is kept, so an id that was never added still produces a request.
     */
    public void deleteDevice(String deviceId, List<Call> calls, BaseEvrivioActivity activity,
                             IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                             ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.deleteDevice(deviceId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * userId and socialNetwork are forwarded in this order. Both are Strings, so swapping them
     * compiles silently.
     */
    public void deleteSN(String userId, String socialNetwork, List<Call> calls, BaseEvrivioActivity activity,
                          IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                          ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.deleteSN(userId, socialNetwork);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * orderId and password travel to api.estOrder in that order. As two Strings, a swap compiles
     * without warning.
     */
    public void estOrder(String orderId, String password, List<Call> calls, BaseEvrivioActivity activity,
                         IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                         ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.estOrder(orderId, password);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Same shape as getDates, an int cityId in and DTODateList out, but routed through
     * api.getArtDates.
     */
    public void getArtDates(int cityId, List<Call> calls, BaseEvrivioActivity activity,
                            IApiCallback<DTODateList> iApiCallback, IPreloader preloader,
                            ITransferData<String> iTransferData) {
        Call<DTOResponse<DTODateList>> call = api.getArtDates(cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Takes no request arguments, so its only inputs are the tracking list and the callback set.
     * The reply is typed DTOConfig.
     */
    public void getConfig(List<Call> calls, BaseEvrivioActivity activity,
                          IApiCallback<DTOConfig> iApiCallback, IPreloader preloader,
                          ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOConfig>> call = api.getConfig();
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * cityId is an int here. getPerformanceDates also returns DTODateList but takes its region as
     * a String.
     */
    public void getDates(int cityId, List<Call> calls, BaseEvrivioActivity activity,
                         IApiCallback<DTODateList> iApiCallback, IPreloader preloader,
                         ITransferData<String> iTransferData) {
        Call<DTOResponse<DTODateList>> call = api.getDates(cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    public void getInfoClient(List<Call> calls, BaseEvrivioActivity activity,
                              IApiCallback<DTOCLientInfoAnswer> iApiCallback, IPreloader preloader,
                              ITransferData<String> iTransferData) {
        // The public name getInfoClient maps to api.getClientInfo, so a search for one name alone
        // will not find the other.
        Call<DTOResponse<DTOCLientInfoAnswer>> call = api.getClientInfo();
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * movieId is a String and cityId an int. The reply type is DTOShowsInfo, not the DTOMovies
     * used by the list queries.
     */
    public void getMovie(String movieId, int cityId, List<Call> calls, BaseEvrivioActivity activity,
                         IApiCallback<DTOShowsInfo> iApiCallback, IPreloader preloader,
                         ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOShowsInfo>> call = api.getMovie(movieId, cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Takes an int cityId and returns DTOMovies, the same type as all three getPerformances
     * overloads, so one callback type can handle both kinds of list.
     */
    public void getMoviesSoon(int cityId, List<Call> calls, BaseEvrivioActivity activity,
                              IApiCallback<DTOMovies> iApiCallback, IPreloader preloader,
                              ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOMovies>> call = api.getMoviesSoon(cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * orderState is sent as a raw String. No set of allowed values is checked here, so an unknown
     * state reaches the server unchanged.
     */
    public void getOrders(String orderState, List<Call> calls, BaseEvrivioActivity activity,
                          IApiCallback<DTOReservedOrders> iApiCallback, IPreloader preloader,
                          ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOReservedOrders>> call = api.getOrders(orderState);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * idRegion and idShow are both Strings here, while getMovie takes an int cityId. Callers must
     * convert as needed.
     */
    public void getPerformanceDates(String idRegion, String idShow, List<Call> calls,
                                    BaseEvrivioActivity activity, IApiCallback<DTODateList> iApiCallback,
                                    IPreloader preloader, ITransferData<String> iTransferData) {
        // Region comes before show in the call to api.getPerformanceDates. Both are Strings, so a
        // swap compiles.
        Call<DTOResponse<DTODateList>> call = api.getPerformanceDates(idRegion, idShow);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * First of three getPerformances overloads. It takes a Date plus an int cityId and sends no
     * filters.
     */
    public void getPerformances(Date eventDate, int cityId, List<Call> calls,
                                BaseEvrivioActivity activity,
                                IApiCallback<DTOMovies> iApiCallback,
                                IPreloader preloader, ITransferData<String> iTransferData) {
        // eventDate is turned into a String through DateFormatUtil.monthFirst() before
        // api.getPerformances is built. It goes to the formatter directly, without the null check
        // that the filtered overload applies.
        Call<DTOResponse<DTOMovies>> call = api.getPerformances(DateFormatUtil.monthFirst().format(eventDate), cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Asks for a date range instead of a single day. The start is eventDate, the end is
     * Utils.incrementTwoMonth(eventDate), and the int cityId follows.
     */
    public void getPerformancesArt(Date eventDate, int cityId, List<Call> calls,
                                   BaseEvrivioActivity activity,
                                   IApiCallback<DTOMovies> iApiCallback,
                                   IPreloader preloader, ITransferData<String> iTransferData) {
        // Both bounds pass through DateFormatUtil.monthFirst() and both are derived from the same
        // eventDate, so moving eventDate moves the whole range.
        Call<DTOResponse<DTOMovies>> call = api.getPerformancesArt(
                DateFormatUtil.monthFirst().format(eventDate),
                DateFormatUtil.monthFirst().format(Utils.incrementTwoMonth(eventDate)),
                cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Same date formatting as getPerformances. idHall is forwarded unchanged as the third
     * argument.
     */
    public void getPerformancesVip(Date eventDate, int cityId, String idHall, List<Call> calls,
                                   BaseEvrivioActivity activity, IApiCallback<DTOMovies> iApiCallback,
                                   IPreloader preloader, ITransferData<String> iTransferData) {
        // idHall is a String with no null check, so a null hall reaches api.getPerformancesVip as
        // null.
        Call<DTOResponse<DTOMovies>> call = api.getPerformancesVip(DateFormatUtil.monthFirst().format(eventDate),
                cityId, idHall);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * sessionId is the only request argument and is an int. The reply is typed DTOPlaces.
     */
    public void getPlaces(int sessionId, List<Call> calls, BaseEvrivioActivity activity,
                          IApiCallback<DTOPlaces> iApiCallback, IPreloader preloader,
                          ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOPlaces>> call = api.getPlaces(sessionId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Takes no request arguments, so only the tracking list and callbacks vary between calls. The
     * reply is typed DTOSubsSale.
     */
    public void getSubsSalessStart(List<Call> calls, BaseEvrivioActivity activity,
                                   IApiCallback<DTOSubsSale> iApiCallback, IPreloader preloader,
                                   ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOSubsSale>> call = api.getSubsSalessStart();
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Two-string overload of passwordRestore. See the three-string variant below, which adds
     * password.
     */
    public void passwordRestore(String login, String authType, List<Call> calls,
                                BaseEvrivioActivity activity,
                                IApiCallback<DTOPasswordRestore> iApiCallback, IPreloader preloader,
                                ITransferData<String> iTransferData) {
        // login and authType are forwarded in that order to the two-argument api.passwordRestore,
        // so no password is sent by this overload.
        Call<DTOResponse<DTOPasswordRestore>> call = api.passwordRestore(login, authType);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * pay, payPushkin and payWithCert all take a String orderId first. pay sends nothing else and
     * is answered with DTOPaymentAnswer.
     */
    public void pay(String orderId, List<Call> calls, BaseEvrivioActivity activity,
                    IApiCallback<DTOPaymentAnswer> iApiCallback, IPreloader preloader,
                    ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOPaymentAnswer>> call = api.pay(orderId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * value is an int sent after orderId. No range or sign check happens here, so zero or negative
     * values reach the server as given. The reply type matches pay.
     */
    public void payPushkin(String orderId, int value, List<Call> calls,
                           BaseEvrivioActivity activity, IApiCallback<DTOPaymentAnswer> iApiCallback,
                           IPreloader preloader, ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOPaymentAnswer>> call = api.payPushkin(orderId, value);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * certificate is a String passed after orderId. Unlike pay and payPushkin, the reply is a
     * plain DTOAnswer, so a DTOPaymentAnswer callback does not compile here.
     */
    public void payWithCert(String orderId, String certificate, List<Call> calls, BaseEvrivioActivity activity,
                            IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                            ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.payWithCert(orderId, certificate);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * phone goes to api.sendSMS unchanged. The reply is typed DTOSignInAnswer, like authClient's,
     * not a plain DTOAnswer.
     */
    public void sendSMS(String phone, List<Call> calls, BaseEvrivioActivity activity,
                        IApiCallback<DTOSignInAnswer> iApiCallback, IPreloader preloader,
                        ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOSignInAnswer>> call = api.sendSMS(phone);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * agreement is an int forwarded unchanged, so the caller decides how a choice is encoded.
     * Nothing here limits it to particular values.
     */
    public void setAgreement(int agreement, List<Call> calls, BaseEvrivioActivity activity,
                             IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                             ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.setAgreement(agreement);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    public void signInSocialNetworkFB(String accessToken, String userId, List<Call> calls, BaseEvrivioActivity activity,
                                      IApiCallback<DTOSignInAnswer> iApiCallback, IPreloader preloader,
                                      ITransferData<String> iTransferData) {
        // The public method is spelled SocialNetwork while the IServerApi method is
        // signInSicialNetworkFB, so renaming one does not rename the other. accessToken comes
        // before userId.
        Call<DTOResponse<DTOSignInAnswer>> call = api.signInSicialNetworkFB(accessToken, userId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Delegates to api.signInSicialNetworkVK with accessToken and userId in that order.
     */
    public void signInSocialNetworkVK(String accessToken, String userId, List<Call> calls, BaseEvrivioActivity activity,
                                      IApiCallback<DTOSignInAnswer> iApiCallback, IPreloader preloader,
                                      ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOSignInAnswer>> call = api.signInSicialNetworkVK(accessToken, userId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * cityId is a String here, as in the create-client methods, while most read queries take it as
     * an int.
     */
    public void updateCity(String cityId, List<Call> calls, BaseEvrivioActivity activity,
                           IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                           ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.updateCity(cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * mail is forwarded unchanged. No format check happens before the request is sent.
     */
    public void updateEmail(String mail, List<Call> calls, BaseEvrivioActivity activity,
                            IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                            ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.updateEmail(mail);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * login is forwarded unchanged to api.updateLogin with a plain DTOAnswer reply. An empty or
     * null login is not rejected here.
     */
    public void updateLogin(String login, List<Call> calls, BaseEvrivioActivity activity,
                            IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                            ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.updateLogin(login);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * fname and lname go to api.updateName in that order. Both are Strings, so a swap compiles.
     */
    public void updateName(String fname, String lname, List<Call> calls, BaseEvrivioActivity activity,
                           IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                           ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.updateName(fname, lname);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Takes a single phone String, unlike createClientByPhone, which sends phone and cellular
     * separately.
     */
    public void updatePhone(String phone, List<Call> calls, BaseEvrivioActivity activity,
                            IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                            ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.updatePhone(phone);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * cardDescription is the only request argument and is forwarded unchanged. No separate flag is
     * passed from this method.
     */
    public void updateSaveCardState(String cardDescription, List<Call> calls, BaseEvrivioActivity activity,
                                    IApiCallback<DTOAnswer> iApiCallback, IPreloader preloader,
                                    ITransferData<String> iTransferData) {
        Call<DTOResponse<DTOAnswer>> call = api.updateSaveCardState(cardDescription);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Three-string overload of passwordRestore. It differs from the two-string one only in the
     * extra password argument, which is passed after login and authType. Argument order
     * matters because all three are Strings and the compiler cannot catch a swap.
     */
    public void passwordRestore(String login, String authType, String password,
                                List<Call> calls, BaseEvrivioActivity activity,
                                IApiCallback<DTOPasswordRestore> iApiCallback,
                                IPreloader preloader, ITransferData<String> iTransferData) {
        // All three Strings go to the three-argument api.passwordRestore. The number of Strings
        // before the list decides at compile time which overload runs.
        Call<DTOResponse<DTOPasswordRestore>> call = api.passwordRestore(login, authType, password);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Filtered overload of getPerformances. Unlike the other two overloads, it takes cityId as a
     * String, accepts a null eventDate and adds show, technology split, hall and building
     * filters. Java picks the overload by argument types, so passing an int cityId here selects a
     * different overload.
     */
    public void getPerformances(Date eventDate, String cityId, String idShow, boolean split, String idHall,
                                String idBuilding, List<Call> calls, BaseEvrivioActivity activity,
                                IApiCallback<DTOMovies> iApiCallback,
                                IPreloader preloader, ITransferData<String> iTransferData) {
        // A null eventDate is forwarded as null and never handed to the formatter. When
        // split is true, the literal "splitplaces" is sent. When it is false, null is sent.
        // idShow, idHall and idBuilding are forwarded exactly as given, null included.
        Call<DTOResponse<DTOMovies>> call = api.getPerformances(eventDate != null? DateFormatUtil.monthFirst().format(eventDate) : null,
                cityId, idShow, split ? "splitplaces" : null, idHall, idBuilding);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }

    /**
     * Third getPerformances overload: only an int cityId, with no date or filters. The filtered
     * overload takes cityId as a String and the first one needs a Date first, so a call with just
     * an int cityId and the usual trailing arguments lands here.
     */
    public void getPerformances(int cityId, List<Call> calls, BaseEvrivioActivity activity,
                                IApiCallback<DTOMovies> iApiCallback, IPreloader preloader,
                                ITransferData<String> iTransferData) {
        // This goes to the one-argument api.getPerformances, a different server method from the
        // ones the Date-based overloads call.
        Call<DTOResponse<DTOMovies>> call = api.getPerformances(cityId);
        if (calls != null) {
            calls.add(call);
        }
        call.enqueue(new EvrivioCallback<>(activity, iApiCallback, preloader, iTransferData));
    }
}
