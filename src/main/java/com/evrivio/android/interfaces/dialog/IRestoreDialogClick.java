/*
 * Dialog callback: either cancel, or restore using the entered login.
 */
package com.evrivio.android.interfaces.dialog;

public interface IRestoreDialogClick {

    void onCancelClick();

    void onRestoreClick(String login);

}
