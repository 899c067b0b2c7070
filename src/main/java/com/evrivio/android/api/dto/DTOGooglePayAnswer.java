/*
 * Gson response with four string fields; unlike its siblings here, Lombok equality also includes
 * fields inherited from DTOAnswer.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DTOGooglePayAnswer extends DTOAnswer {

    @SerializedName("acsUrl")
    String acsUrl;

    @SerializedName("paReq")
    String paReq;

    @SerializedName("termUrl")
    String termUrl;

    @SerializedName("mdOrder")
    String mdOrder;
}
