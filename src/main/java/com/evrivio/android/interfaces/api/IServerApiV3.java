/*
 * Declares requests for a Retrofit client, with paths resolved against whatever base URL the
 * Retrofit instance is built with. Each method only describes one HTTP request: it returns a typed
 * Call, and nothing is sent until the caller executes or enqueues that Call. Several methods take
 * the Accept header as an argument, so each call site chooses the response format. @Query values
 * are appended to the URL, while @Field values in @FormUrlEncoded methods go into the request
 * body.
 */
package com.evrivio.android.interfaces.api;

import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOArticles;
import com.evrivio.android.api.dto.DTOCLientInfoAnswer;
import com.evrivio.android.api.dto.DTOCertificate;
import com.evrivio.android.api.dto.DTOMessages;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.api.dto.DTOPasswordRestore;
import com.evrivio.android.api.dto.DTOSingleMessage;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit - Интерфейс для работы с методами API V3
 */

public interface IServerApiV3 {


    /**
     * Подтверждение контакта
     *
     * @param login    - логин клиента
     * @param password - пароль подтверждения
     */

    @FormUrlEncoded
    @POST("Clients/ContVerify")
    Call<DTOCLientInfoAnswer> emailConfirm(
            @Field("Login") String login,
            @Field("Password") String password,
            @Field("AuthType") String authType,
            @Header("Accept") String accept);


    // GET CERTIFICATE
    @GET("Certificate")
    public Call<DTOCertificate> getCertificate(
            @Query("certuid") String certUiD,
            @Header("Accept") String Accept
    );

    /**
     * Восстановление пароля
     *
     * @param login    - логин
     * @param password - пароль
     * @param authType - тип аутентификации
     */
    @FormUrlEncoded
    @POST("Clients/PasswordRestore")
    public Call<DTOPasswordRestore> passwordRestore(
            @Field("Login") String login,
            @Field("Password") String password,
            @Field("AuthType") String authType,
            @Header("Accept") String accept
    );

    //======================== GET PERFORMANCES <-------------------------------------------------------  =========================

    @GET("Performances")
    public Call<DTOMovies> getPerformances(
            @Header("Accept") String Accept,
            @Query("IdRegion") int idRegion
    );

    /**
     * Получение расписания выделенного дня
     *
     * @param date     - дата, за которую надо получить расписание
     * @param idRegion - ID региона
     */
    @GET("Performances")
    public Call<DTOMovies> getPerformances(
            @Header("Accept") String Accept,
            @Query("BeginTime") String date,
            @Query("IdRegion") int idRegion
    );

    /**
     * Retrofit leaves out query parameters whose value is null, so callers can pass null for any
     * filter they don't use.
     */
    @GET("Performances")
    public Call<DTOMovies> getPerformances(
            @Header("Accept") String Accept,
            @Query("BeginTime") String date,
            @Query("IdRegion") String idRegion,
            @Query("IdShow") String idShow,
            @Query("Technology") String technology,
            @Query("IdHall") String idHall,
            @Query("IdBuilding") String idBuilding
    );

    /**
     * Retrofit substitutes the id into {id} and URL-encodes it by default. The same path is shared
     * by getMessage and readMessage, and only the HTTP verb picks the operation.
     */
    @DELETE("messages/{id}")
    public Call<DTOAnswer> deleteMessage(
            @Path(value = "id") String id
    );

    /**
     * The city is an int, so it is always sent. Unlike most calls here, there is no Accept header
     * argument.
     */
    @GET("articles/news")
    public Call<DTOArticles> getAllNews(
            @Query("city") int city
    );

    /**
     * Returns one message as DTOSingleMessage, while getMessagesList returns the paged collection
     * as DTOMessages.
     */
    @GET("messages/{id}")
    public Call<DTOSingleMessage> getMessage(
            @Path(value = "id") String id
            );

    /**
     * There is no body parameter, so the request carries nothing but the id in the path.
     */
    @PUT("messages/{id}")
    public Call<DTOAnswer> readMessage(
            @Path(value = "id") String id
    );

    /**
     * Pages are chosen by page number and page size, and both values are always sent because they
     * are primitive ints.
     */
    @GET("messages")
    public Call<DTOMessages> getMessagesList(
            @Query("page") int page,
            @Query("pagesize") int pagesize
    );

    /**
     * Same as getAllNews except for the path segment, and both return DTOArticles.
     */
    @GET("articles/blog")
    public Call<DTOArticles> getAllBlog(
            @Query("city") int city
    );

    /**
     * The client id and token are sent form-encoded in the body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("Clients/ClDelete")
    Call<DTOAnswer> deleteAccount(
            @Header("Accept") String accept,
            @Field("IdC") String clientId,
            @Field("Token") String token

    );

    /**
     * All the order data travels as query parameters with no request body, and any null value is
     * left out of the URL.
     */
    @PUT("Orders")
    Call<DTOAnswer> putPushkinData(
            @Header("Accept") String accept,
            @Query("IdOrder") String orderId,
            @Query("fio") String fio,
            @Query("document") String document,
            @Query("phone") String phone
    );


}
