package com.evrivio.android.interfaces;

import java.util.Date;

/**
 * Интерфейс для отображения календаря и передачи даты типа Date
 */

public interface IDateTransfer {

    /**
     * Receives the date chosen in the calendar as a java.util.Date.
     */
    void dateTransfer(Date date);


}
