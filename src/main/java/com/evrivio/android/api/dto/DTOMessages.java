/*
 * Gson response body that adds a list of messages to the inherited DTOAnswer fields.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DTOMessages extends DTOAnswer {
    @SerializedName("messages")
    private List<DTOMessage> messages;
}
