package com.evrivio.android.interfaces;

/**
 * Описание обратной связи при неуспешной загрузке
 */

public interface IOnFailedLoad {

    /**
     * Takes no arguments, so the implementer alone decides how to report the failure.
     */
    public void failed();
}
