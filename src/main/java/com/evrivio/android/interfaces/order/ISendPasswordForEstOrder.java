/*
 * Takes an order model and a password, and reports the outcome to the given IOnSuccessEstOrder.
 */
package com.evrivio.android.interfaces.order;

import com.evrivio.android.api.dto.DTOOrderModel;

public interface ISendPasswordForEstOrder {
    void send(DTOOrderModel orderModel, String pass, IOnSuccessEstOrder onSuccessEstOrder);
}
