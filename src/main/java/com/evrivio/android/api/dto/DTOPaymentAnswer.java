/*
 * Payment reply that adds the formUrl string to DTOAnswer. callSuper=false makes equality ignore
 * the inherited fields.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper=false)
public class DTOPaymentAnswer extends DTOAnswer{

    @SerializedName("formUrl")
    @Getter @Setter
    public String formUrl;

}
