/*
 * Parses a sign-in reply on top of DTOAnswer: a token from "Token", client data from "clientData"
 * and social network entries from "sn".
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class DTOSignInAnswer extends DTOAnswer {

    @SerializedName("Token")
    @Getter
    @Setter
    private String token;

    @SerializedName("clientData")
    @Getter
    @Setter
    private DTODataClient dataClient;

    @Getter
    @Setter
    @SerializedName("sn")
    private List<DTOSocialNetworkClient> socialNetworks;

}
