package com.evrivio.android.interfaces;

/**
 * Интерфейс для передачи данных из фрагмента, активити или адаптера
 */
public interface ITransferDataWithCallback<T, R> {

    /**
     * The receiver gets the value and a callback of type R to answer through.
     */
    void transfer(T t, R callback);
}
