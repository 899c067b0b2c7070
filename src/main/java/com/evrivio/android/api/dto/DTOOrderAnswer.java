/*
 * Server answer that wraps a single order under the order key.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTOOrderAnswer extends DTOAnswer {
    @SerializedName("order")
    private DTOOrder order;
}
