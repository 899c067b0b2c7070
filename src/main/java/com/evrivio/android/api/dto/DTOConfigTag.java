/*
 * Describes one configured tag from the API; orderInt and name carry no @SerializedName, so Gson
 * matches them by their field names.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTOConfigTag {

    @SerializedName("type")
    private String type;

    @SerializedName("img")
    private String image;

    @SerializedName("order")
    private String order;

    @SerializedName("title")
    private String title;

    private Integer orderInt;

    private String name;
}
