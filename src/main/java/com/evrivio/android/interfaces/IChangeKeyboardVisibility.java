package com.evrivio.android.interfaces;

/**
 * Интерфейс для обработки открытия и скрытия клавиатуры
 */

public interface IChangeKeyboardVisibility {

    /**
     * Called when the on-screen keyboard opens; keyboardHide is called when it closes.
     */
    void keyboardShow();

    void keyboardHide();
}
