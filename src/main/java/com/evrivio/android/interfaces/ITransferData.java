package com.evrivio.android.interfaces;

/**
 * Интерфейс для передачи данных из фрагмента, активити или адаптера
 */
public interface ITransferData<T>{

    /**
     * Hands over a single value; the callback variant adds a second argument for a reply.
     */
    void transfer(T t);
}
