/*
 * Parses the "rules" JSON array into a list of strings, adding it to the DTOAnswer base; equality
 * compares only that list, not inherited fields.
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
public class DTORules extends DTOAnswer {

    @SerializedName("rules")
    @Getter
    @Setter
    List<String> rules;

}
