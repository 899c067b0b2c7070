/*
 * Gson response holding one nested client object; Lombok equality ignores inherited fields.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DTODataClient extends DTOAnswer {

    @SerializedName("client")
    private DTOClient client;
}
