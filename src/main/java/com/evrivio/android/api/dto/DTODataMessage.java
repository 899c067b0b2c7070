/*
 * Gson-mapped message body of five strings, read from JSON keys that mix capitalised and lowercase
 * names; Lombok supplies accessors and equality.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTODataMessage {
    @SerializedName("Title")
    private String title;
    @SerializedName("MessageText")
    private String messageText;
    @SerializedName("Image")
    private String imageLink;
    @SerializedName("Link")
    private String link;
    @SerializedName("idorder")
    private String idOrder;
}
