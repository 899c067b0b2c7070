/*
 * Holds a flag saying that an order was cancelled. Each call to the getter resets the flag to
 * false, so observers see true only after a later setSuccessCancelOrder.
 */
package com.evrivio.android;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EvrivioViewModel extends ViewModel {
    private final MutableLiveData<Boolean> successCancelOrder = new MutableLiveData<>();

    public LiveData<Boolean> getSuccessCancelOrder() {
        successCancelOrder.setValue(false);
        return successCancelOrder;
    }

    public void setSuccessCancelOrder() {
        successCancelOrder.setValue(true);
    }
}
