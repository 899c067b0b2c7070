/*
 * Base server reply extended with a token, a client record and social-network entries, read from
 * "Token", "client" and "socialnetworks".
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DTOCLientInfoAnswer extends DTOAnswer {

	@SerializedName("Token")
	private String token;

	@SerializedName("client")
	private DTOClient client;

	@SerializedName("socialnetworks")
	private List<DTOSocialNetworkClient> socialNetworks;
}
