/*
 * Callback for a dialog that offers a single OK action.
 */
package com.evrivio.android.interfaces.dialog;

public interface IOnOKDialogClick {
    void onOk();
}
