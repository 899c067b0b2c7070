package com.evrivio.android.interfaces;

/**
 * Обратный вызов при явном изменении состояния  Checkbox
 */

public interface IOnCheckedChange<T> {

    /** Добавление элемента */
    public void addItem(T item);

    /** Удаление элемента */
    public void removeItem(T item);
}
