package com.evrivio.android.interfaces;

/**
 * Интерфейс для взаимодействия на обработчики
 */
public interface ISelectItem<T> {

    /**
     * Both click kinds receive the item that was touched, typed as T.
     */
    public void onClick(T t);
    public void onLongClick(T t);
}
