/*
 * Gson-mapped record of text fields, region and building id lists, Yes and No labels, an action
 * and a list of show entries; Lombok generates accessors, equality and toString.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DTODataUpMessage {
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("default_description")
    private String descriptionDefault;
    /**
     * Arrives as a string, not a boolean, so callers must compare its text.
     */
    @SerializedName("isRequired")
    private String isRequired;
    @SerializedName("idRegions")
    private List<String> idRegions;
    @SerializedName("idBuilding")
    private List<String> idBuilding;
    @SerializedName("ConformationText")
    private String conformationText;
    @SerializedName("action")
    private String action;
    @SerializedName("Yes")
    private String yes;
    @SerializedName("No")
    private String no;
    @SerializedName("show")
    private List<DTOonISGPShow> shows;
}
