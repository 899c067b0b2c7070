/*
 * Parses the "order" JSON array into a list of DTOOrderReserved, adding it to the DTOAnswer base.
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
public class DTOReservedOrders extends DTOAnswer {

    @SerializedName("order")
    @Getter
    @Setter
    private List<DTOOrderReserved> orders;

}
