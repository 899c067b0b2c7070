package com.evrivio.android.interfaces.dialog;

/**
 * onYesClick receives the fio, phone and document entered in the dialog.
 */
public interface IPushkinDataDialogClick {
    void onNoClick();

    void onYesClick(String fio, String phone, String document);
}
