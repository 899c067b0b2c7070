/*
 * Holds one place parsed by Gson, with annotations mapping capitalized JSON keys to fields; Lombok
 * adds the no-argument constructor, accessors, toString and equals/hashCode over every field.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class DTOPlace {

    @SerializedName("IdPlace")
    @Setter
    @Getter
    private int idPlace;

    @SerializedName("State")
    @Setter
    @Getter
    private int state;

    @SerializedName("Price")
    @Setter
    @Getter
    private double price;

    @SerializedName("SectionName")
    @Setter
    @Getter
    private String sectionName;

    /**
     * Only the annotation value ties a field to its JSON key, so PlaceRow fills rowNumber and PosX
     * fills x; renaming a field keeps parsing intact.
     */
    @SerializedName("PlaceRow")
    @Setter
    @Getter
    private int rowNumber;

    @SerializedName("PlacePlace")
    @Setter
    @Getter
    private int placeNumber;

    @SerializedName("PosX")
    @Setter
    @Getter
    private int x;

    @SerializedName("PosY")
    @Setter
    @Getter
    private int y;

    @SerializedName("IdSection")
    @Setter
    @Getter
    private int idSection;

    @SerializedName("IdMetric")
    @Setter
    @Getter
    private int idMetric;

}
