/*
 * Server reply describing one certificate: its number and type, ticket limit and discount, region
 * and city, state, validity dates, registration and payment details, and hall-format flags.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Data;

@Data
public class DTOCertificate extends DTOAnswer {

    /**
     * Номер сертификата.
     */
    @SerializedName("uid")
    private String uid;

    /**
     * Тип сертификата
     */
    @SerializedName("idCertType")
    private String idCertType;

    /**
     * Количество билетов по сертификату
     */
    @SerializedName("TicketsLimit")
    private int ticketsLimit;

    /**
     * Размер скидки с покупки, в %
     */
    @SerializedName("Discount")
    private int discount;

    /**
     * Numeric region id, while City holds a separate text name.
     */
    @SerializedName("idRegion")
    private int idRegion;

    @SerializedName("City")
    private String city;

    @SerializedName("State")
    private int state;

    /**
     * Gson turns the registration and expiry values into Date objects.
     */
    @SerializedName("RegDate")
    private Date regDate;

    @SerializedName("TillDate")
    private Date tillDate;

    @SerializedName("idRegistratorSession")
    private String idRegistratorSession;

    @SerializedName("Registrator")
    private String registrator;

    /**
     * Price and TariffPrice stay strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("Price")
    private String price;

    /**
     * The payment method arrives both as a numeric id and as text.
     */
    @SerializedName("IdPaymentMethod")
    private int idPaymentMethod;

    @SerializedName("PaymentMethod")
    private String paymentMethod;

    @SerializedName("TariffPrice")
    private String tariffPrice;

    /**
     * These format flags are ints, not booleans, so Lombok names the getters getIs3d and so on
     * rather than is3d.
     */
    @SerializedName("Is3d")
    private int is3d;

    @SerializedName("IsDbox")
    private int isDbox;

    @SerializedName("IsAtmos")
    private int isAtmos;

    @SerializedName("IsVIP")
    private int isVip;

    @SerializedName("IsAUDI")
    private int isAudi;

    @SerializedName("IsLive")
    private int isLive;

    @SerializedName("IsLoveSeat")
    private int isLoveSeat;

    @SerializedName("IsArt")
    private int isArt;

    @SerializedName("IsImax")
    private int isImax;

}
