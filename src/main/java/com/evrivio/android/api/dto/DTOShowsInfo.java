/*
 * Reads the "show" JSON array into DTOMovieInfo objects held in movies; equality and hashCode skip
 * inherited DTOAnswer fields.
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
public class DTOShowsInfo extends DTOAnswer {

    @SerializedName("show")
    @Getter
    @Setter
    List<DTOMovieInfo> movies;

}
