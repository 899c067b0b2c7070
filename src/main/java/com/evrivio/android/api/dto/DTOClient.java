/*
 * Carries a client's profile as Gson reads it from the API: identity, login and contact details,
 * city, subscription tags, card description, and numeric limits and percentages. Lombok's @Data
 * supplies the getters, setters, equals, hashCode and toString, and the class has no logic of its
 * own.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTOClient {
    @SerializedName("idclient")
    private String idClient;

    @SerializedName("F")
    private String lastName;

    @SerializedName("I")
    private String firstName;

    @SerializedName("OperationLimit")
    private int operationLimit;

    @SerializedName("TotalBuyLimit")
    private int totalBuyLimit;

    @SerializedName("Percent")
    private double percent;

    @SerializedName("iddocument")
    private String idDocument;

    @SerializedName("AccScidka")
    private double hikes;

    @SerializedName("Agreement")
    private int agreement;

    @SerializedName("DocName")
    private String docName;

    @SerializedName("Login")
    private String login;

    @SerializedName("email")
    private String email;

    @SerializedName("Cellular")
    private String cellular;

    @SerializedName("SubsTags")
    private String subsTags;

    @SerializedName("city")
    private String city;

    @SerializedName("CardDescription")
    private DTOCardDescription cardDescription;
}
