/*
 * Parses the "place" JSON array into DTOPlace objects, adding them to the fields of DTOAnswer.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class DTOPlaces extends DTOAnswer {

    @SerializedName("place")
    @Setter
    @Getter
    List<DTOPlace> places;

}
