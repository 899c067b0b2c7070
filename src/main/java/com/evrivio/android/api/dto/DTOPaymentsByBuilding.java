/*
 * Pairs an id with a list of integer payment method ids. Both are boxed, so missing JSON keys give
 * null rather than 0.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DTOPaymentsByBuilding {

    @SerializedName("id")
    private Integer id;

    @SerializedName("paymentMethods")
    private List<Integer> paymentMethods;

}
