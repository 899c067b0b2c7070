package com.evrivio.android.interfaces.dialog;

/**
 * onYesClick receives the number, password and name entered in the dialog.
 */
public interface IPushkinDataDialogClick {
    void onNoClick();

    void onYesClick(String number, String pass, String name);
}
