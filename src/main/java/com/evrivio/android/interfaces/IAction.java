package com.evrivio.android.interfaces;

/**
 * Действие
 */

public interface IAction {

    /**
     * Выполнить действие
     */
    public void action();
}
