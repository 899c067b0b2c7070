/*
 * Holds one seat of an order (row, place, zone and section) as Gson reads it from JSON, with
 * accessors, equals and toString from Lombok's @Data.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class DTOOrderPlace implements Serializable {
    @SerializedName("rownom")
    private int rowNumber;
    @SerializedName("placenom")
    private int placeNumber;
    @SerializedName("ZoneName")
    private String zoneName;
    @SerializedName("SectionName")
    private String sectionName;

}
