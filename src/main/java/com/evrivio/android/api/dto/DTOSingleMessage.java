/*
 * Wraps one DTOMessage read from the "data" key of a DTOAnswer-based reply.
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
@EqualsAndHashCode(callSuper = true)
public class DTOSingleMessage extends DTOAnswer {

    @Getter
    @Setter
    @SerializedName("data")
    DTOMessage message;
}
