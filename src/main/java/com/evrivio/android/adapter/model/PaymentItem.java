package com.evrivio.android.adapter.model;

import lombok.Getter;

/**
 * A payment way of the filter (the Pushkin card label).
 */
@Getter
public class PaymentItem extends ISwitchItem {
    private String payment;

    public PaymentItem(String payment) {
        this.payment = payment;
    }

    @Override
    public String getNameItem() {
        return payment;
    }
}
