/*
 * Holds the signed-in client, token and social networks. Lombok @Data generates the accessors, and
 * Gson maps the fields from the JSON keys given in @SerializedName.
 */
package com.evrivio.android.model;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.api.dto.DTOClient;
import com.evrivio.android.api.dto.DTOSocialNetworkClient;

import java.util.List;

import lombok.Data;

@Data
public class Profile {

    @SerializedName("client")
    DTOClient client;
    @SerializedName("Token")
    String token;
    @SerializedName("socialnetworks")
    private List<DTOSocialNetworkClient> socialNetworks;
}
