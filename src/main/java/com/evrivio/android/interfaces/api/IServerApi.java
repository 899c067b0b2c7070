package com.evrivio.android.interfaces.api;

import com.google.gson.JsonObject;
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
import com.evrivio.android.api.dto.DTOReservedOrders;
import com.evrivio.android.api.dto.DTOResponse;
import com.evrivio.android.api.dto.DTOShowsInfo;
import com.evrivio.android.api.dto.DTOSignInAnswer;
import com.evrivio.android.api.dto.DTOSubsSale;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit - Интерфейс для работы с методами API V2
 */

public interface IServerApi {

    public static final String config = "https://api.cinema.example:30000/App/config.json"; // V2
    /**
     * Plain string values. Whatever uses them sends exactly these spellings, so they must not be
     * reworded or their case changed.
     */
    public static final String ACTIVE = "active";
    public static final String ARCHIVE = "archive";

    /**
     * Авторизация клиента по номеру телефона
     *
     * @param login    - логин (номер телефона)
     * @param password - пароль
     */
    @GET("query?sp=AuthClient&AuthType=Login&Withsubs=1&format=json")
    public Call<DTOResponse<DTOSignInAnswer>> authClient(
            @Query("Login") String login,
            @Query("Password") String password
    );

    /**
     * Подтверждение телефона
     *
     * @param login - логин клиента
     * @param code  - пароль, полученный по СМС
     */
    @GET("query?sp=ContVerify&AuthType=cellular&format=json")
    public Call<DTOResponse<DTOSignInAnswer>> contactVerify(
            @Query("Login") String login,
            @Query("Password") String code
    );

    /**
     * Авторизация клиента по социальной сети
     *
     * @param accessToken - access_token
     * @param userId      - user_id
     */
    @POST("query?sp=snvk&format=json")
    public Call<DTOResponse<DTOSignInAnswer>> signInSicialNetworkVK(
            @Query("access_token") String accessToken,
            @Query("user_id") String userId
    );

    /**
     * Авторизация клиента по Facebook
     *
     * @param accessToken - access_token
     * @param userId      - user_id
     */
    @POST("query?sp=snfb&format=json")
    public Call<DTOResponse<DTOSignInAnswer>> signInSicialNetworkFB(
            @Query("access_token") String accessToken,
            @Query("user_id") String userId
    );

    /**
     * POST whose only argument is a query value, so the body is empty and IdShow travels in the
     * URL. Most POST calls here work the same way; googlePay is the exception, sending
     * PAYMENTTOKEN as a form field. A null salesstartShowId sends the request with no IdShow at
     * all.
     */
    @POST("query?sp=AddSubsSalesstart&format=json")
    public Call<DTOResponse<DTOAnswer>> addSubsSalessStart(
            @Query("IdShow") String salesstartShowId
    );

    /**
     * Takes no arguments, so the request is the same on every call.
     */
    @GET("query?sp=GetSubsSalesstart&format=json")
    public Call<DTOResponse<DTOSubsSale>> getSubsSalessStart(
    );

    //======================== FOR LOGIN BY PHONE <-------------------------------------------------------  =========================

    /**
     * Отправка СМС для подтверждения телефона
     *
     * @param cellular - номер телефона
     */
    @GET("query?sp=ContVerify&AuthType=cellular&format=json")
    public Call<DTOResponse<DTOSignInAnswer>> sendSMS(
            @Query("Login") String cellular
    );

    /**
     * Создание клиента по телефону
     *
     * @param password  - пароль, который пришел в СМС
     * @param phone     - номер телефона
     * @param firstName - имя
     * @param lastName  - фамилия
     * @param cityId    - ID города
     * @return DTOAnswer - получаем Idc
     */
    @POST("query?sp=CreateClient&format=json")
    public Call<DTOResponse<DTOAnswer>> createClientByPhone(
            @Query("Password") String password,
            @Query("Phone") String phone,
            @Query("Cellular") String cellular,
            @Query("FirstName") String firstName,
            @Query("Name") String lastName,
            @Query("City") String cityId);

    /**
     * Изменение пароля клиента
     *
     * @param newPassword   - Новый пароль
     * @return DTOAnswer
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> changePassword(
            @Query("Password") String newPassword
    );

    /**
     * Восстановление пароля
     *
     * @param login    - логин
     * @param authType - тип аутентификации (cellular/info)
     */
    @GET("query?sp=PasswordRestore&format=json")
    public Call<DTOResponse<DTOPasswordRestore>> passwordRestore(
            @Query("Login") String login,
            @Query("AuthType") String authType
    );

    /**
     * Same endpoint as the two-argument overload, with Password added. Java picks the overload by
     * argument count. Passing null for password drops the parameter, which gives the same URL as
     * the shorter form.
     */
    @GET("query?sp=PasswordRestore&format=json")
    public Call<DTOResponse<DTOPasswordRestore>> passwordRestore(
            @Query("Login") String login,
            @Query("AuthType") String authType,
            @Query("Password") String password
    );


    //======================== FOR LOGIN BY EMAIL <-------------------------------------------------------  =========================

    /**
     * Создание клиента по e-mail
     *
     * @param Email      - e-mail
     * @param password   - пароль
     * @param firstName  - имя клиента
     * @param lastName   - фамилия клиента
     * @param cityClient - ID города
     * @return DTOAnswer - получаем Id
     */
    @POST("query?sp=CreateClient&format=json")
    public Call<DTOResponse<DTOAnswer>> createClientByEmail(
            @Query("Password") String password,
            @Query("Email") String Email,
            @Query("FirstName") String firstName,
            @Query("Name") String lastName,
            @Query("City") String cityClient
    );


    //======================== GET INFORMATION ABOUT MOVIE <-------------------------------------------------------  =========================

    /**
     * Получение информации о выбранном фильме
     *
     * @param idFilm   - ID фильма
     * @param idRegion - ID региона
     * @return DTOShowInfo - информацию по фильму
     */
    @GET("query?sp=GetShowInfo&format=json")
    public Call<DTOResponse<DTOShowsInfo>> getMovie(
            @Query("IdShow") String idFilm,
            @Query("IdRegion") int idRegion
    );

    //======================== GET MOVIES SOON <-------------------------------------------------------  =========================

    @GET("query?sp=GetMovieSoon&format=json")
    public Call<DTOResponse<DTOMovies>> getMoviesSoon(
            @Query("IdRegion") int idRegion
    );

    //======================== GET PERFORMANCES <-------------------------------------------------------  =========================

    @GET("query?sp=GetPerformances&format=json")
    public Call<DTOResponse<DTOMovies>> getPerformances(
            @Query("idRegion") int idRegion
    );

    /**
     * Получение расписания выделенного дня
     *
     * @param date     - дата, за которую надо получить расписание
     * @param idRegion - ID региона
     */
    @GET("query?sp=GetPerformances&format=json")
    public Call<DTOResponse<DTOMovies>> getPerformances(
            @Query("BeginTime") String date,
            @Query("IdRegion") int idRegion
    );

    /**
     * Every filter is a String here, including IdRegion, which is an int in the shorter overloads.
     * Null arguments are left out, so any subset of BeginTime, IdRegion, IdShow, Technology,
     * IdHall and IdBuilding can be combined in one call. Each value is sent exactly as the caller
     * formats it, with no conversion on the way.
     */
    @GET("query?sp=GetPerformances&format=json")
    public Call<DTOResponse<DTOMovies>> getPerformances(
            @Query("BeginTime") String date,
            @Query("IdRegion") String idRegion,
            @Query("IdShow") String idShow,
            @Query("Technology") String technology,
            @Query("IdHall") String idHall,
            @Query("IdBuilding") String idBuilding
    );

    /**
     * Technology=art is fixed in the path, so this call cannot ask for another technology.
     * BeginTime and EndTime give a range rather than the single day the other overloads take.
     * idRegion is an int, so it is always sent.
     */
    @GET("query?sp=GetPerformances&Technology=art&format=json")
    public Call<DTOResponse<DTOMovies>> getPerformancesArt(
            @Query("BeginTime") String dateStart,
            @Query("EndTime") String dateEnd,
            @Query("IdRegion") int idRegion
    );

    /**
     * Получение сеансов VIP по дате
     * @param date
     */
    @GET("query?sp=GetPerformances&format=json")
    public Call<DTOResponse<DTOMovies>> getPerformancesVip(
            @Query("BeginTime") String date,
            @Query("IdRegion") int idRegion,
            @Query("IdHall") String idHall
            );

    /**
     * Получение списка всех дат, в которых можно получить расписание
     *
     * @param idRegion - ID региона
     * @return - список дат
     */
    @GET("query?sp=GetDateList&format=json")
    public Call<DTOResponse<DTODateList>> getDates(
            @Query("IdRegion") int idRegion
    );

    /**
     * Получение списка дат с расписанием для выбранного фильма
     *
     * @param idRegion - ID региона
     * @param idShow   - ID фильма
     */
    @GET("query?sp=GetDateList&format=json")
    public Call<DTOResponse<DTODateList>> getPerformanceDates(
            @Query("IdRegion") String idRegion,
            @Query("IdShow") String idShow
    );


    //======================== GET PLACES FOR THE POPUP <-------------------------------------------------------  =========================

    /**
     * Получение списка мест для выделенного сеанса
     *
     * @param IdPerformance - ID выбранного сеанса
     */
    @GET("query?sp=GetPlaces&AllPlaces=1&WithPrice=1&format=json")
    public Call<DTOResponse<DTOPlaces>> getPlaces(
            @Query("IdPerformance") int IdPerformance
    );

    /**
     * Получение списка всех дат, в которых можно получить расписание ( только для ART)
     */
    @GET("query?sp=GetDateList&technology=art&format=json")
    public Call<DTOResponse<DTODateList>> getArtDates(
            @Query("IdRegion") int idRegion
    );

    //======================== CREATE ORDER <-------------------------------------------------------  =========================

    /**
     * Создание заказа
     *
     * @param ifDiscount      - признак скидки
     */
    @POST("query?sp=CreateOrder&Description=makecode4me&format=json")
    public Call<DTOResponse<DTOOrderAnswer>> createOrder(
            @Query("IfDiscount") int ifDiscount,
            @Query("IdPerformance") int idPerformance,
            @Query("idPlace") List<Integer> placeIds
    );


    // ORDER RESERVED

    @GET("query?sp=GetOrders&format=json")
    public Call<DTOResponse<DTOReservedOrders>> getOrders(
            @Query("GetState") String order_state
    );

    // EST ORDER
    @POST("query?sp=estOrder&format=json")
    public Call<DTOResponse<DTOAnswer>> estOrder(
            @Query("IdOrder") String IdOrder,
            @Query("Password") String password
    );

    // SET ORDER TO NULL
    @GET("query?sp=SetOrderToNull&format=json")
    public Call<DTOResponse<DTOAnswer>> cancellationOrder(
            @Query("IdOrder") String IdOrder
    );

    // PAY
    @GET("query?sp=Pay&format=json")
    public Call<DTOResponse<DTOPaymentAnswer>> pay(
            @Query("IdOrder") String IdOrder
    );

    // PAY PUSHKIN
    @GET("query?sp=Pay&format=json")
    public Call<DTOResponse<DTOPaymentAnswer>> payPushkin(
            @Query("IdOrder") String IdOrder,
            @Query("Pushkin") int pushkin
    );

    /**
     * Запрос для оплаты при помощи гугл пей
     *
     * @param paymentToken - токен из гугла
     * @param idOrder      - id заказа
     * @param clientIp     - IP клиента
     */
    @FormUrlEncoded
    @POST("query?sp=androidPay&format=json")
    public Call<DTOResponse<DTOGooglePayAnswer>> googlePay(
            @Field("PAYMENTTOKEN") String paymentToken,
            @Query("IDORDER") String idOrder,
            @Query("CLIENT_IP") String clientIp
    );

    // PAY WITH CERT
    @POST("query?sp=Pay&type=Cert&format=json")
    public Call<DTOResponse<DTOAnswer>> payWithCert(
            @Query("IdOrder") String IdOrder,
            @Query("certuid") String certUiD
    );


    //======================== PROFILE <-------------------------------------------------------  =========================

    /**
     * Получение информации о клиенте
     */

    @GET("query?sp=GetClientInfo&WithSN=1&WithPT=1&format=json")
    public Call<DTOResponse<DTOCLientInfoAnswer>> getClientInfo(
    );

    /**
     * Установка согласия клиента
     *
     * @param agreement - согласие
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> setAgreement(
            @Query("Agreement") int agreement
    );

    /**
     * Изменение email
     *
     * @param email - email
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> updateEmail(
            @Query("Email") String email
    );

    /**
     * Изменение телефона
     *
     * @param phone - телефон
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> updatePhone(
            @Query("Cellular") String phone
    );

    /**
     * Изменение имени/фамилии клиента
     *
     * @param name     - имя клиента
     * @param lastName - фамилия клиента
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> updateName(
            @Query("FirstName") String name,
            @Query("Name") String lastName
    );

    /**
     * Изменение логина клиента
     *
     * @param login - логин клиента
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> updateLogin(
            @Query("Login") String login
    );

    /**
     * Изменение города
     *
     * @param cityID - ID города
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> updateCity(
            @Query("City") String cityID
    );

    /**
     * Изменение описания сохранённой карты
     *
     * @param cardDescription - описание карты
     */
    @POST("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> updateSaveCardState(
            @Query("CardDescription") String cardDescription
    );

    /**
     * Удаление пользователя из соответствующей соцсети
     *
     * @param access_token   - индентификатор пользователя
     * @param social_network - (fb/vk)
     */
    @POST("query?sp=ClientDeleteSN&format=json")
    public Call<DTOResponse<DTOAnswer>> deleteSN(
            @Query("access_token") String access_token,
            @Query("social_network") String social_network
    );

    /**
     * Установка/удаление подписи тегов
     *
     * @param tags - установить уже существующие теги (если пусто - удалить все подписи).
     */
    @GET("query?sp=UpdateClientAttr&format=json")
    public Call<DTOResponse<DTOAnswer>> changeTag(
            @Query("SubsTags") String tags
    );

    //======================== PUSH <-------------------------------------------------------  =========================

    /**
     * Добавление устройства
     *
     * @param deviceToken - push token               - обязательный параметр
     */
    @POST("query?sp=ClientAddDevice&format=json")
    public Call<DTOResponse<DTOAnswer>> addDevice(
            @Query("PushToken") String deviceToken);

    /**
     * Uses DeviceToken as the key for the token, while addDevice and deleteDevice use PushToken; a
     * shared helper must keep them apart. PushID says which push was delivered. A null argument is
     * left out of the URL.
     */
    @POST("query?sp=MarkPushDelivered&format=json")
    public Call<JsonObject> markPushDelivered(@Query("DeviceToken") String deviceToken, @Query("PushID") String PushID);

    /**
     * Удаление устройства
     *
     * @param deviceToken - push token               - обязательный параметр
     */
    @POST("query?sp=ClientDeleteDevice&format=json")
    Call<DTOResponse<DTOAnswer>> deleteDevice(@Query("PushToken") String deviceToken);

    // CONFIGURATION
    @GET("https://api.cinema.example:30000/App/config.json")
    public Call<DTOResponse<DTOConfig>> getConfig();
}
