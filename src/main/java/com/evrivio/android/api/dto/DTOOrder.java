/*
 * Order data returned by the server: the order number, the price as a double, and the merchant id,
 * each read by Gson from its JSON key.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DTOOrder {
    /**
     * Номер заказа
     */
    @SerializedName("idOrder")
    private String idOrder;

    /**
     * Стоимость заказа
     */
    @SerializedName("price")
    private double price;

    @SerializedName("merchantIdMobile")
    private String merchantId;
}
