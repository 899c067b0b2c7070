/*
 * Gson-mapped base server reply carrying a result word, description, error code and server time.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Data;

@Data
public class DTOAnswer {

	@SerializedName("result")
	String result;

	@SerializedName("description")
	String description;

	@SerializedName("errorcode")
	int errorCode;

	@SerializedName("CurrentDateTime")
	Date currentDateTime;

	/**
	 * A null result counts as failure, and because the result is lowercased first, "OK" or "Ok"
	 * also pass.
	 */
	public boolean isOk() {
		if (result != null) {
			return "ok".equals(result.toLowerCase());
		} else
			return false;
	}

}
