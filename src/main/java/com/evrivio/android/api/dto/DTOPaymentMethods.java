/*
 * One payment method read from JSON: an int id, a name, and an active flag that is null when the
 * key is absent.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTOPaymentMethods {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("active")
    private Boolean active;
}
