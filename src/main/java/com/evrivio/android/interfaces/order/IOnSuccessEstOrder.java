/*
 * Outcome callback for an order step, reporting success or failure without data.
 */
package com.evrivio.android.interfaces.order;

public interface IOnSuccessEstOrder {
    void success();

    void failed();
}
