/*
 * Callback pair for a dialog that is answered with yes or no.
 */
package com.evrivio.android.interfaces.dialog;

public interface IYesNoDialogClick {
    void onYesClick();

    void onNoClick();
}
