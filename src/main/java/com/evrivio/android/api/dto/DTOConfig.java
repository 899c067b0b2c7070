/*
 * Receives the app configuration answer from the API and extends DTOAnswer, so the shared answer
 * fields come with it, though equality ignores them. Gson fills lists of domains, subtags, payment
 * methods, messages, social networks and rules, plus a receipt.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class DTOConfig extends DTOAnswer {
    @SerializedName("statcDomains")
    private List<String> statcDomains;

    @SerializedName("subtags")
    private List<DTOTag> subTags;

    @SerializedName("paymentMethods")
    private List<DTOPaymentMethods> paymentMethods;

    @SerializedName("paymentsByBuilding")
    private List<DTOPaymentsByBuilding> paymentsByBuildings;

    @SerializedName("messages")
    private List<DTOUpMessage> messages;

    @SerializedName("socialNetworks")
    private List<DTOSocialNetwork> socialNetworks;

    @SerializedName("rules")
    private List<String> rules;

    @SerializedName("receipt")
    private DTOReceipt receipt;

    /**
     * Tag settings, keyed by the property names of the JSON object.
     */
    @SerializedName("tags")
    private Map<String, DTOConfigTag> tags;
}
